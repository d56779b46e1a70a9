// Plain stand-in for the second ad SDK's manager (com.qq.e): no real ads are fetched; the
// stand-in loaders hand the app a plain "AD" view and fire the SDK's callbacks on the main
// Looper. setLoadFailureForTest lets a test make every load fail.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager instance = new GDTADManager();
    private static boolean loadFailure;

    public static GDTADManager getInstance() {
        return instance;
    }

    /**
     * Always succeeds here without setting anything up.
     */
    public boolean initWith(Context context, String appId) {
        return true;
    }

    /**
     * Test hook: while set, every load reports onNoAD instead of an ad.
     */
    public static void setLoadFailureForTest(boolean fail) {
        loadFailure = fail;
    }

    public static boolean isLoadFailureForTest() {
        return loadFailure;
    }
}
