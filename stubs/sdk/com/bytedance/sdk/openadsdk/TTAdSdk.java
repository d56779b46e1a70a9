// Plain stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk): no real ads are
// fetched. Its loaders hand the app a plain "AD" view/object and fire the SDK's callbacks on the
// main Looper. setLoadFailureForTest lets a test make every load fail, setRenderFailureForTest every
// express ad's render, and setRewardUnverifiedForTest every reward verification.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTAdSdk {

    private static final TTAdManager manager = new TTAdManager();
    static boolean loadFailure;
    static boolean renderFailure;
    static boolean rewardUnverified;

    /**
     * Does nothing here; the SDK sets itself up with the config before ads load.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /**
     * Test hook: while set, every load reports onError instead of an ad.
     */
    public static void setLoadFailureForTest(boolean fail) {
        loadFailure = fail;
    }

    /**
     * Test hook: while set, every express ad's render reports onRenderFail.
     */
    public static void setRenderFailureForTest(boolean fail) {
        renderFailure = fail;
    }

    /**
     * Test hook: while set, a reward video reports its reward as not verified.
     */
    public static void setRewardUnverifiedForTest(boolean unverified) {
        rewardUnverified = unverified;
    }

    // the plain ad every stand-in shows
    static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }
}
