package com.bratevo.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratevo.app.common.BaseApp;

/**
 * The app's settings, kept in one SharedPreferences file of BaseApp.application.
 */
public class SPHelper {

    private static final String SP_NAME = "yuanqi_sp";

    private static volatile SPHelper instance = null;

    public static SPHelper getInstance() {
        if (instance == null) {
            synchronized (SPHelper.class) {
                if (instance == null) {
                    instance = new SPHelper();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        // BaseApp.application must be set before the first call. The file is fetched anew on each
        // access.
        return BaseApp.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores by the value's type; other types are stored as their string.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // A Double or any other type goes to the string branch, so put("k", 1.5) stores "1.5".
        // Reading it with getInt then throws ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null string removes the key, so getString returns "" afterwards.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // The change is visible in memory at once and saved to disk later.
        editor.apply();
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        // 0 when the key was never stored. A key stored as another type throws ClassCastException.
        return sp().getInt(key, 0);
    }

    /**
     * true when the key was never stored.
     */
    public boolean getTrueBoolean(String key) {
        return sp().getBoolean(key, true);
    }

    /**
     * false when the key was never stored.
     */
    public boolean getFalseBoolean(String key) {
        return sp().getBoolean(key, false);
    }
}
