/*
 * Null-safe emptiness tests: null and "" count as empty, but " " does not.
 */
package com.bratevo.app.common.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isNullOrEmpty(str);
    }
}
