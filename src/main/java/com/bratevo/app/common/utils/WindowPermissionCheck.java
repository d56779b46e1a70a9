package com.bratevo.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The overlay ("draw over other apps") permission the lock screen needs.
 */
public class WindowPermissionCheck {

    /**
     * Before Android 6 the overlay permission is granted at install, so only from 6 on does the
     * system setting decide.
     */
    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user grants the overlay permission to this app.
     */
    public static void applyWindowPermission(Activity activity) {
        // Below Android 6 there is no such page and nothing is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }
}
