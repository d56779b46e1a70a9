/*
 * Loads one CSJ banner express ad, renders it and hands the rendered view to the caller through
 * getLoadAdView. The constructor creates a TTAdNative, then executeCallback checks the ad toggle
 * and requests a banner for the code ID in type. The returned ad gets interaction listeners and is
 * rendered, and only on render success is its view stored and onLoadSuccess called. Request,
 * result, click and show events go to BuryPointService and MobclickAgent along the way, and
 * onClearAd destroys the held ad.
 */
package com.bratevo.yqad.csj;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bratevo.app.common.core.HQFCore;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.yqad.AdConstant;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.common.GlobalConstance;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CsjBannerNativeAd {

    /**
     * context is needed for dp conversion and Umeng events; type is the CSJ code ID sent with the
     * request.
     */
    private Context context;
    private String type;
    private OnAdLoadCallBack onAdLoadCallBack;
    /**
     * ad holds the last loaded banner so onClearAd can destroy it; loadAdView is only filled on
     * render success.
     */
    private TTNativeExpressAd ad;
    private View loadAdView;

    public View getLoadAdView() {
        return loadAdView;
    }

    public void setLoadAdView(View loadAdView) {
        this.loadAdView = loadAdView;
    }

    // 默认banner代码位
    public CsjBannerNativeAd(Context context) {
        this(context, AdConstant.CSJ_BANNER_ID);
    }

    public CsjBannerNativeAd(Context context, String type) {
        this.context = context;
        this.type = type;
        init(context);
    }

    private TTAdNative mTTAdNative;

    private void init(Context context) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    /**
     * Width and height are in pixels and go to setImageAcceptedSize. The callback is kept in a
     * field and read later from SDK listeners, so a second call replaces the listener of a pending
     * load.
     */
    public void executeCallback(int width, int height, OnAdLoadCallBack onAdLoadCallBack) {
        this.onAdLoadCallBack = onAdLoadCallBack;
        if (GlobalConstance.getAdToggle()) {
            loadBannerAd(width, height);
        } else {
            // With ads switched off the caller still gets onLoadSuccess so it can continue, and no
            // view is set.
            if (this.onAdLoadCallBack != null) {
                this.onAdLoadCallBack.onLoadSuccess();
            }
        }
    }

    // 默认banner尺寸 320x50dp
    public void executeCallback(OnAdLoadCallBack onAdLoadCallBack) {
        // Example: at a density of 2.75, 320x50 dp becomes 880x138 px.
        executeCallback(dip2px(context, 320), dip2px(context, 50), onAdLoadCallBack);
    }

    /**
     * dip转换px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest; for example, 33 dp at
        // density 1.5 gives 49.5 + 0.5 = 50.
        return (int) (dipValue * scale + 0.5f);
    }


    private void loadBannerAd(int width, int height) {
        //统计请求广告
        BuryPointService.getInstance().uploadBuryPoint("BannerAd", "【广告请求】Ad_REQUEST", "loadBannerAd", "Banner广告");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(type)
                .supportRenderControl()
                .setImageAcceptedSize(width, height)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();
        // onError and onNativeExpressAdLoad arrive later from the SDK; failure reaches the caller
        // either here or afterwards as a render failure.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures still report the failed result event below.
                Log.e(AdConstant.TAG, "load error : " + code + ", " + message);
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadFailed();
                }
                //统计广告返回
                BuryPointService.getInstance().uploadBuryPoint("Banner_Ad_RESULT", "【广告返回】Ad_RESULT", "loadBannerFailed", "Banner返回失败");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null first ad ends the load with no callback and no result event.
                if (ads.get(0) == null) {
                    return;
                }
                //统计广告返回
                BuryPointService.getInstance().uploadBuryPoint("Banner_Ad_RESULT", "【广告返回】Ad_RESULT", "loadBannerSuccess", "Banner返回成功");
                BuryPointService.getInstance().uploadMineBuryPoint("Successful_Advertising", "【广告播放成功】", "loadBannerSuccess", "Banner返回成功",context);
                // Stored before rendering so onClearAd can release it even if rendering never
                // finishes.
                ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        BuryPointService.getInstance().uploadBuryPoint("Ad_Click", "【广告点击】Ad_Click", "Banner_Ad_Click", "Banner点击");
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("user_id", HQFCore.sharedCore().getUserId());
                        MobclickAgent.onEventObject(context, "banner_ad_clicked", eventMap);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("user_id", HQFCore.sharedCore().getUserId());
                        MobclickAgent.onEventObject(context, "banner_ad_show", eventMap);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (onAdLoadCallBack != null) {
                            onAdLoadCallBack.onLoadFailed();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                        // The view is stored before onLoadSuccess so the callback can read it
                        // through getLoadAdView.
                        setLoadAdView(view);
                        if (onAdLoadCallBack != null) {
                            onAdLoadCallBack.onLoadSuccess();
                        }
                    }
                });
                // Rendering is what triggers onRenderSuccess or onRenderFail above.
                ad.render();
            }
        });
    }

    public void onClearAd() {
        // Nulling ad makes a repeated call do nothing; loadAdView keeps its last value.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

}
