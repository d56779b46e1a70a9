/*
 * Writes to the Android log under the fixed tag "LanvaLio": E logs a message at error level, and D
 * logs an object's toString at debug level, skipping null.
 */
package com.lanvalio.library.utils;

public class XYLOG {
    public static void E(String aMsg) {
        final String tag = "LanvaLio";
        android.util.Log.e(tag, aMsg);
    }

    public static void D(Object object) {
        if (object == null) {
            return;
        }
        final String tag = "LanvaLio";
        android.util.Log.d(tag, object.toString());
    }
}
