package com.bratevo.app.yuanqi.util;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;

/**
 * Sets the desktop and lock screen wallpapers, opens the system chooser on the app's live
 * wallpapers, and tells which live wallpaper is running.
 */
public class WallpaperUtils {

    /**
     * Request code of the live-wallpaper chooser; the screens wait for it in onActivityResult.
     */
    public static final int REQUEST_LIVE_WALLPAPER = 3306;

    private static volatile WallpaperUtils instance;

    public static WallpaperUtils getInstance() {
        if (instance == null) {
            synchronized (WallpaperUtils.class) {
                if (instance == null) {
                    instance = new WallpaperUtils();
                }
            }
        }
        return instance;
    }

    /**
     * True when the running live wallpaper belongs to packageName.
     */
    public static boolean isLiveWallpaperRunning(Context context, String packageName) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && packageName.equals(info.getPackageName());
    }

    /**
     * True when the running live wallpaper is the service of that class name.
     */
    public static boolean isFingerMagicRunning(Context context, String serviceName) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && serviceName.equals(info.getServiceName());
    }

    public static void SetLockWallPaper(Context context, String path) {
        setImage(context, path, WallpaperManager.FLAG_LOCK);
    }

    /**
     * mode 0: the image at path becomes the desktop wallpaper; 3: the chooser on the finger
     * wallpaper; 4: the chooser on the roll-icon wallpaper (both read their settings from SP).
     */
    public void changePaper(Activity activity, int mode, String path) {
        if (mode == 0) {
            setImage(activity, path, WallpaperManager.FLAG_SYSTEM);
        } else if (mode == 3 || mode == 4) {
            String service = mode == 3 ? ".ui.service.FinerPaperService" : ".ui.service.NewRollIconWallpaperService";
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity.getPackageName(), activity.getPackageName() + service));
            activity.startActivityForResult(intent, REQUEST_LIVE_WALLPAPER);
        }
    }

    private static void setImage(Context context, String path, int which) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which);
        } catch (IOException e) {
            Log.e("WallpaperUtils", "set wallpaper: " + e.getMessage());
        }
    }
}
