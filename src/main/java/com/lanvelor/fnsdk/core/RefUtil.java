package com.lanvelor.fnsdk.core;

import java.lang.reflect.Method;

public class RefUtil {

    /**
     * Calls a static method, public or not, and returns its result.
     */
    public static Object invokeStatic(Class<?> cls, String methodName, Class<?>[] paramTypes, Object[] args) throws Exception {
        Method method = cls.getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }
}
