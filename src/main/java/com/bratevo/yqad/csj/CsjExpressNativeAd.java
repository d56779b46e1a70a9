/*
 * Loads CSJ express feed ads for either the discover page or a dialog and collects their views for
 * the caller. executeCallback checks the ad toggle, then loadListAd requests one ad with a code ID
 * and size chosen by type. Each returned ad's view is added to adView, the ad is rendered and kept
 * in mData, and onLoadSuccess follows. The caller reads getAdView after success and calls
 * onClearAd to destroy the ads.
 */
package com.bratevo.yqad.csj;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.yqad.AdConstant;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.common.GlobalConstance;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲 信息流广告
 */

public class CsjExpressNativeAd {
    /**
     * Any type other than EXPRESS_TYPE_DISCOVER is treated as the dialog slot.
     */
    public final static int EXPRESS_TYPE_DISCOVER = 0;
    public final static int EXPRESS_TYPE_DIALOG = 1;

    private Context context;
    private OnAdLoadCallBack onAdLoadCallBack;
    /**
     * mData and adView grow in step, one entry per returned ad, and nothing here empties them, so
     * repeated loads append to the same lists.
     */
    private final List<TTNativeExpressAd> mData = new ArrayList<>();
    private final List<View> adView = new ArrayList<>();

    private final int type;

    public List<View> getAdView() {
        return adView;
    }

    public CsjExpressNativeAd(Context context, int type) {
        this.context = context;
        this.type = type;
        init(context);
    }

    private TTAdNative mTTAdNative;

    private void init(Context context) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    public void executeCallback(OnAdLoadCallBack onAdLoadCallBack) {
        this.onAdLoadCallBack = onAdLoadCallBack;
        // With the toggle off, the caller gets onLoadSuccess and adView is left unchanged.
        if (GlobalConstance.getAdToggle()) {
            loadListAd();
        } else {
            if (this.onAdLoadCallBack != null) {
                this.onAdLoadCallBack.onLoadSuccess();
            }
        }
    }


    /**
     * 销毁
     */
    public void onClearAd() {
        // Destroys each stored ad; both lists keep their entries.
        if (mData != null && mData.size() > 0) {
            for (TTNativeExpressAd expressAd : mData) {
                if (expressAd != null) {
                    expressAd.destroy();
                }
            }
        }
    }


    /**
     * 加载信息流广告
     */
    private void loadListAd() {
        //统计
        BuryPointService.getInstance().uploadBuryPoint("ExpressAd", "【广告请求】AD_REQUEST", "LoadExpressAd", "信息流广告加载");
        // Sizes are in dp: discover asks for 375x226, and dialog asks for 375x275.
        float expressViewHeight = type == EXPRESS_TYPE_DISCOVER ? 226 : 275;
        float expressViewWidth = 375;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(type == EXPRESS_TYPE_DISCOVER ? AdConstant.CSJ_EXPRESS_DISCOVER_ID : AdConstant.CSJ_EXPRESS_DIALOG_ID)
                //期望个性化模板广告view的size,单位dp
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(1)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(AdConstant.TAG, "onError: " + code + ",message==" + message);
                //统计
                BuryPointService.getInstance().uploadBuryPoint("Express_Ad_RESULT", "【广告返回】Ad_RESULT", "loadExpressFailed", "信息流返回失败");
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                //统计
                BuryPointService.getInstance().uploadBuryPoint("Express_Ad_RESULT", "【广告返回】Ad_RESULT", "loadExpressSuccess", "信息流返回成功");
                // Result events are sent before the list is checked, so an empty result is logged
                // as returned and still reported to the caller as a failure.
                BuryPointService.getInstance().uploadMineBuryPoint("Successful_Advertising", "【广告播放成功】", "loadExpressSuccess", "信息流广告返回成功",context);
                if (ads == null || ads.size() <= 0) {
                    Log.e(AdConstant.TAG, "on FeedAdLoaded: ad is null!");
                    if (onAdLoadCallBack != null) {
                        onAdLoadCallBack.onLoadFailed();
                    }
                    return;
                }
                Log.e(AdConstant.TAG, "on FeedAdLoaded:" + ads.size());
                for (int i = 0; i < ads.size(); i++) {
                    TTNativeExpressAd ttNativeExpressAd = ads.get(i);
                    // The view is taken before render(), and onLoadSuccess runs right after
                    // render() is called without waiting for a render result, since no render
                    // listener is set here.
                    adView.add(ttNativeExpressAd.getExpressAdView());
                    ttNativeExpressAd.render();
                    mData.add(ttNativeExpressAd);
                }
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadSuccess();
                }
            }
        });
    }
}
