/*
 * Subclass of the MultiDex application that, at process start, stores itself and the screen size
 * in static fields for app-wide access. It then installs MultiDex and starts QbSdk's X5
 * environment setup, passing a callback that only logs whether the X5 core loaded.
 */
package com.bratevo.app.common;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.tencent.smtt.sdk.QbSdk;

public class BaseApp extends MultiDexApplication {

    public static Application application;
    public static int ScreenHeight;
    public static int ScreenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        // These static fields are set only in onCreate, so any read before it runs sees null for
        // application and 0 for ScreenHeight and ScreenWidth.
        application = this;
        initScreenWidth();
        MultiDex.install(this);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回調，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * 初始化屏幕的宽高
     */
    private void initScreenWidth() {
        // The size is read once from the default display in pixels; nothing in this class
        // refreshes it later, for example after a rotation.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        ScreenHeight = dm.heightPixels;
        ScreenWidth = dm.widthPixels;
    }
}
