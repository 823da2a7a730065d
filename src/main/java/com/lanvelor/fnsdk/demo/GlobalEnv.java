/*
 * A key-value store shared across the demo, built from one static VarHolder behind static
 * accessors. A key either holds a plain string or is bound to a View, and a bound key reads and
 * writes the widget's live state. That lets form fields act as settings: a CheckBox maps to
 * true/false and a TextView to its text.
 */
package com.lanvelor.fnsdk.demo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvelor.fnsdk.lib.sdk.FNParam;

public class GlobalEnv {

    /**
     * Two tables live in one FNParam: bound objects via getObj/putObj and strings via get/put;
     * reads and writes check the bound object first.
     */
    public static class VarHolder {

        private final FNParam mHolder = new FNParam();

        @SuppressWarnings("unchecked")
        public <T> T get(String key, T defVal){
            // The conversion is chosen by the runtime type of defVal, so a null defVal or an
            // unlisted type just returns the default.
            Object ret = defVal;
            String val = get(key);
            try {
                // Blank values keep the default. A parse failure is swallowed and also keeps it:
                // defVal 5 with "abc" gives 5. A Boolean is not a parse, so "yes" gives false
                // rather than the default.
                if (val != null && val.trim().length() > 0) {
                    if (defVal instanceof Integer) {
                        ret = Integer.valueOf(val);
                    } else if (defVal instanceof Boolean) {
                        ret = val.equalsIgnoreCase("true") || val.equalsIgnoreCase("1");
                    } else if (defVal instanceof Long) {
                        ret = Long.valueOf(val);
                    } else if (defVal instanceof Float) {
                        ret = Float.valueOf(val);
                    } else if (defVal instanceof Double) {
                        ret = Double.valueOf(val);
                    } else if (defVal instanceof String){
                        ret = val;
                    }
                    // 其他类型不转换，以defVal的类型为准
                }
            } catch (Exception e) {
            }
            return (T) ret;
        }

        public String get(String key){
            Object obj = mHolder.getObj(key);
            if (obj != null) {
                // 如果对象属于CheckBox类，判断值为其勾选状态
                if (obj instanceof CheckBox) {
                    // Yields "true" or "false" from the box's current checked state.
                    return "" + ((CheckBox) obj).isChecked();
                }

                // EditText类也属于TextView类
                if (obj instanceof TextView) {
                    return ((TextView) obj).getText().toString();
                }

                return obj.toString();
            }
            // 只有不是对应控件时才去取原始表
            return mHolder.get(key);
        }

        public void put(String key, String value){
            Object obj = mHolder.getObj(key);
            if (obj != null) {
                // 如果对象属于CheckBox类，判断值为其勾选状态
                if (obj instanceof CheckBox) {
                    // "1" or "true" in any case checks the box; anything else, including null,
                    // unchecks it, and the string table is left untouched.
                    boolean isCheck = (value != null && ("true".equalsIgnoreCase(value) || "1".equalsIgnoreCase(value)));
                    ((CheckBox) obj).setChecked(isCheck);
                    return;
                }

                // EditText类也属于TextView类
                if (obj instanceof TextView) {
                    ((TextView) obj).setText(value);
                    return;
                }
            }
            mHolder.put(key, value);
        }

        public void updateIfNotEmpty(String key, String newVal){
            // Only null and "" are skipped; a whitespace-only value is still written.
            if (newVal != null && !newVal.isEmpty()){
                put(key, newVal);
            }
        }

        public void bind(String key, View view){
            mHolder.putObj(key, view);
        }

        public void clear() {
            mHolder.clear();
        }

        /**
         * Copies both tables into a new FNParam; both loops read through get, so a bound key
         * always yields the widget's current value.
         */
        public FNParam toParam(){
            FNParam ret = new FNParam();
            for (String key : mHolder.keys()){
                ret.put(key, get(key));
            }
            for (String key : mHolder.objKeys()){
                ret.put(key, get(key));
            }
            return ret;
        }
    }

    /**
     * One holder shared by every static and instance method of GlobalEnv.
     */
    private final static VarHolder mGlobalHolder = new VarHolder();

    public static String get(String key){
        return mGlobalHolder.get(key);
    }

    /**
     * Falls back to defVal only for null or ""; any other text that is not "true" or "1" gives
     * false.
     */
    public static boolean get(String key, boolean defVal){
        String val = get(key);
        if (!isEmpty(val)) {
            return "true".equalsIgnoreCase(val) || "1".equalsIgnoreCase(val);
        }
        return defVal;
    }

    /**
     * Unparsable text such as "abc" or " 5" makes Integer.valueOf throw, so defVal is returned.
     */
    public static int get(String key, int defVal){
        String val = get(key);
        if (!isEmpty(val)) {
            try {
                return Integer.valueOf(val);
            } catch (Exception e) {
            }
        }
        return defVal;
    }

    private static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static void put(String key, String value){
        mGlobalHolder.put(key, value);
    }

    public static void updateIfNotEmpty(String key, String newVal){
        mGlobalHolder.updateIfNotEmpty(key, newVal);
    }

    public static void bind(String key, View view){
        mGlobalHolder.bind(key, view);
    }

    /**
     * Though not static, it reads the shared holder, so every GlobalEnv instance returns the same
     * data.
     */
    public FNParam toParam() {
        return mGlobalHolder.toParam();
    }

    /**
     * Any non-empty uid value counts as logged in.
     */
    public static boolean isLogin(){
        String uid = GlobalEnv.get(FNKey.FNKEY_uid);
        return uid != null && !uid.isEmpty();
    }

    public void clear(){
        mGlobalHolder.clear();
    }
}
