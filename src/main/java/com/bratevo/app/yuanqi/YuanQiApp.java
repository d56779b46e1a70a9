package com.bratevo.app.yuanqi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.jmecore.j3d.JME3DLockCore;
import com.bratevo.app.yuanqi.ui.JME3DLockActivity;
import com.bratevo.yqad.AdInstall;

/**
 * The application: the common setup of BaseApp, then the ad SDKs.
 */
public class YuanQiApp extends BaseApp {

    /**
     * Local file of the wallpaper chosen last for the live wallpapers.
     */
    private static String gifPath;

    @Override
    public void onCreate() {
        super.onCreate();
        AdInstall.install(this);
        // The lock screen shows when the screen turns off while one is set (only a receiver
        // registered at run time hears ACTION_SCREEN_OFF).
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Checked at each screen-off, so the receiver stays registered for the life of the
                // process.
                if (JME3DLockCore.sharedCore().isShowLockerService()) {
                    JME3DLockActivity.startActivity(context);
                }
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    /**
     * Null until setGifPath is called; held in memory only, so a new process starts again with
     * null.
     */
    public static String getGifPath() {
        return gifPath;
    }

    public static void setGifPath(String path) {
        gifPath = path;
    }
}
