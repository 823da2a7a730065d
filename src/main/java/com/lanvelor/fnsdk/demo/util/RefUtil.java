/*
 * Reflection helpers that create objects, copy public fields, call methods, and read or write
 * fields by name. Every helper catches its own exceptions. newInstance prints the stack trace and
 * returns null. The method and field helpers log the message of anything but a
 * NoSuchMethodException. copyFields ignores failures silently. Callers therefore get null, or no
 * effect, on failure, and cannot tell that apart from a method that returns null.
 */
package com.lanvelor.fnsdk.demo.util;

import com.lanvelor.fnsdk.core.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RefUtil {
    public static Object newInstance(String className) {
        return newInstance(className, new Class[]{}, new Object[]{});
    }

    public static Object newInstance(String className, Class<?>[] constructorParameterTypes, Object[] args) {
        Object obj = null;
        try {
            Class<?> cls = Class.forName(className);
            // getConstructor finds only public constructors whose parameter types match exactly.
            // Any failure, from a missing class to a throwing constructor, yields null.
            obj = cls.getConstructor(constructorParameterTypes).newInstance(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static void copyFields(Object srcInstance, Object dstInstance) {
        // getFields returns public fields, inherited and static ones included.
        Field[] fields = srcInstance.getClass().getFields();
        if (fields == null) {
            return;
        }

        for (Field field : fields) {
            try {
                // A field missing from the destination's class, or a final one, throws and is
                // skipped, so only compatible public fields are copied.
                field.set(dstInstance, field.get(srcInstance));
            } catch (Exception e) {
                // 忽略无法复制的字段
            }
        }
    }

    public static Object invoke(Object instance, String func, Class<?>[] paramTypes, Object[] paramValues) {
        Object ret = null;
        try {
            // getMethod finds public methods, inherited ones included. A missing method returns
            // null without logging.
            Method method = instance.getClass().getMethod(func, paramTypes);
            ret = method.invoke(instance, paramValues);
        } catch (Exception e) {
            if (!(e instanceof NoSuchMethodException)) {
                LogUtil.i(e.getMessage());
            }
        }
        return ret;
    }

    public static Object invokeStatic(String className, String methodName,
                                      Class<?>[] paramTypes, Object[] paramValues) {
        // A null target works for static methods. An instance method reached this way throws, and
        // that exception is caught and logged.
        return invoke(null, className, methodName, paramTypes, paramValues);
    }

    public static Object invokeStatic(Class<?> cls, String methodName,
                                      Class<?>[] paramTypes, Object[] paramValues) {
        return invoke(null, cls, methodName, paramTypes, paramValues);
    }

    public static Object invoke(Object obj, String className, String methodName,
                                Class<?>[] paramTypes, Object[] paramValues) {
        Object ret = null;
        try {
            Class<?> cls = Class.forName(className);
            Method method = cls.getMethod(methodName, paramTypes);
            ret = method.invoke(obj, paramValues);
        } catch (Exception e) {
            if (!(e instanceof NoSuchMethodException)) {
                LogUtil.i(e.getMessage());
            }
        }
        return ret;
    }

    public static Object invoke(Object obj, Class<?> cls, String methodName,
                                Class<?>[] paramTypes, Object[] paramValues) {
        Object ret = null;
        try {
            Method method = cls.getMethod(methodName, paramTypes);
            ret = method.invoke(obj, paramValues);
        } catch (Exception e) {
            if (!(e instanceof NoSuchMethodException)) {
                LogUtil.i(e.getMessage());
            }
        }
        return ret;
    }

    public static Object getStaticField(String className, String fieldName) {
        return getField(null, className, fieldName);
    }

    public static Object getField(Object obj, String className, String fieldName) {
        Object ret = null;
        try {
            Class<?> cls = Class.forName(className);
            // getDeclaredField searches only the named class, not its superclasses. setAccessible
            // opens private fields, and a null obj reads a static field.
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            ret = field.get(obj);
        } catch (Exception e) {
            if (!(e instanceof NoSuchMethodException)) {
                LogUtil.i(e.getMessage());
            }
        }
        return ret;
    }

    public static void setStaticField(String className, String fieldName, Object fieldValue) {
        setField(null, className, fieldName, fieldValue);
    }

    public static void setField(Object obj, String className, String fieldName, Object fieldValue) {
        try {
            Class<?> cls = Class.forName(className);
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            // Uses the same lookup as getField; on failure the field is left unchanged.
            field.set(obj, fieldValue);
        } catch (Exception e) {
            if (!(e instanceof NoSuchMethodException)) {
                LogUtil.i(e.getMessage());
            }
        }
    }
}
