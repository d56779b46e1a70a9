/*
 * Shows a splash ad in a caller's container and reports to an OnAdLoadCallBack when it ends. When
 * getAdToggle is true, a SplashAD is built with the slot id and timeout from AdConstant and
 * fetches and shows in a single call. When it is false, success is reported at once and nothing is
 * fetched.
 */
package com.bratevo.yqad.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bratevo.yqad.AdConstant;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.common.GlobalConstance;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通加载开屏广告
 */
public class GdtSplashAd {
    private final Activity activity;
    /**
     * App id handed to SplashAD, alongside the slot id taken from AdConstant.
     */
    private final String appId;
    //加载广告成功回调接口
    private OnAdLoadCallBack onAdLoadCallBack;

    public GdtSplashAd(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    /**
     * 返回到主界面的回调: the ad shows in the container; its end (skip or time over) reports success,
     * no ad reports failure. With ads off success is reported at once.
     */
    public void executeCallback(ViewGroup container, OnAdLoadCallBack includeAd) {
        // Stored so the listener can read it when the splash events arrive later.
        this.onAdLoadCallBack = includeAd;
        if (GlobalConstance.getAdToggle()) {
            new SplashAD(activity, appId, AdConstant.GDT_SPLASH_ID, new SplashADListener() {
                @Override
                public void onADPresent() {
                    Log.d(AdConstant.TAG, "onADPresent:开屏广告展示");
                }

                @Override
                public void onADDismissed() {
                    // Dismissal is the success path, so the caller moves on only after the ad has
                    // finished.
                    if (onAdLoadCallBack != null) {
                        onAdLoadCallBack.onLoadSuccess();
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    Log.d(AdConstant.TAG, "onNoAD: " + error.getErrorCode() + "," + error.getErrorMsg());
                    if (onAdLoadCallBack != null) {
                        onAdLoadCallBack.onLoadFailed();
                    }
                }
            }, AdConstant.AD_TIME_OUT).fetchAndShowIn(container);
        } else {
            if (onAdLoadCallBack != null) {
                onAdLoadCallBack.onLoadSuccess();
            }
        }
    }
}
