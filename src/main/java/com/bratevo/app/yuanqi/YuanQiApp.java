package com.bratevo.app.yuanqi;

import com.bratevo.app.common.BaseApp;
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
    }

    public static String getGifPath() {
        return gifPath;
    }

    public static void setGifPath(String path) {
        gifPath = path;
    }
}
