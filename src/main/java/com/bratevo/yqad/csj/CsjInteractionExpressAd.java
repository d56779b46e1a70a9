/*
 * Loads one CSJ interstitial express ad and shows it over the host activity once it renders.
 * executeCallback checks the ad toggle and calls loadAd, which requests a 300x300 dp ad with deep
 * links allowed. The first returned ad is kept in mTTAd, given an interaction listener and
 * rendered. Render success shows it and calls onLoadSuccess, while a load error, an empty result
 * or a render failure calls onLoadFailed. The TTAdNative comes straight from TTAdSdk, so the SDK
 * must already be initialized.
 */
package com.bratevo.yqad.csj;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.yqad.AdConstant;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.common.GlobalConstance;

import java.util.List;

public class CsjInteractionExpressAd {
    private Context context;
    private OnAdLoadCallBack onAdLoadCallBack;

    private View loadAdView;

    public View getLoadAdView() {
        return loadAdView;
    }

    public void setLoadAdView(View loadAdView) {
        this.loadAdView = loadAdView;
    }


    /**
     * context must be an Activity, because render success casts it to show the ad.
     */
    public CsjInteractionExpressAd(Context context) {
        this.context = context;
        init(context);
    }

    private TTAdNative mTTAdNative;

    private void init(Context context) {
        // Unlike the other CSJ loaders, this skips TTAdManagerHolder and asks TTAdSdk for the
        // manager directly.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }


    public void executeCallback(OnAdLoadCallBack onAdLoadCallBack) {
        this.onAdLoadCallBack = onAdLoadCallBack;
        // With the toggle off, the caller gets onLoadSuccess even though nothing is shown.
        if (GlobalConstance.getAdToggle()) {
            loadAd();
        } else {
            if (this.onAdLoadCallBack != null) {
                this.onAdLoadCallBack.onLoadSuccess();
            }
        }
    }

    private void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstant.CSJ_EXPRESS_INTERACTION_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                //统计插屏返回
                BuryPointService.getInstance().uploadBuryPoint("Interaction_Ad_RESULT", "【广告返回】Ad_RESULT", "loadInteractionFailed", "插屏返回失败");
                Log.e(AdConstant.TAG, "load error : " + code + ", " + message);
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty list ends in onLoadFailed, and no result event is sent for this case.
                if (ads == null || ads.size() == 0) {
                    if (onAdLoadCallBack != null) {
                        onAdLoadCallBack.onLoadFailed();
                    }
                    return;
                }
                //统计插屏返回
                BuryPointService.getInstance().uploadBuryPoint("Interaction_Ad_RESULT", "【广告返回】Ad_RESULT", "loadInteractionSuccess", "插屏返回成功");
                // Each successful load replaces mTTAd, and onClear only destroys the current one.
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {

                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        //统计插屏点击
                        BuryPointService.getInstance().uploadBuryPoint("Ad_Click", "【广告点击】Ad_Click", "Interaction_Ad_Click", "插屏广告点击");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Shows on render, then tells the caller the ad is up.
                        mTTAd.showInteractionExpressAd((Activity) context);
                        if (onAdLoadCallBack != null) {
                            onAdLoadCallBack.onLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (onAdLoadCallBack != null) {
                            onAdLoadCallBack.onLoadFailed();
                        }
                    }
                });
                // render() leads to onRenderSuccess, which shows the ad, or to onRenderFail.
                mTTAd.render();
            }
        });
    }

    private TTNativeExpressAd mTTAd;

    /**
     * 销毁
     */
    public void onClear() {
        // Destroys the ad from the latest load, if one exists.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
