package com.bratevo.app.yuanqi.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's screens.
 */
public class ActivityUtil {

    public static void openActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Opens cls with one int extra.
     */
    public static void openActivity(Activity activity, Class<?> cls, String key, int value) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        openActivity(activity, intent);
    }
}
