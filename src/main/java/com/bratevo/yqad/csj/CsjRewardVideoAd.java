/*
 * Requests a rewarded video from the ad SDK, shows it as soon as it arrives, and turns the SDK's
 * callbacks into calls on one OnAdLoadRewardCallBack. The constructor creates the TTAdNative
 * loader. executeCallback stores the callback and then either starts loadAd or, when the global ad
 * toggle is off, reports success at once. loadAd picks a code id from the type given at
 * construction and uploads tracking events. When the ad loads, it attaches an interaction listener
 * before showing the ad on the context. Failures call onLoadFailed, a verified reward calls
 * onLoadRewardCallBack, and closing the ad calls onLoadSuccess.
 */
package com.bratevo.yqad.csj;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.yqad.OnAdLoadRewardCallBack;
import com.bratevo.yqad.common.GlobalConstance;

/**
 * 穿山甲加载激励广告
 */
public class CsjRewardVideoAd {

    /**
     * 广告类型，决定使用的代码位id
     */
    public static final int TYPE_REWARD_VIDEO_LOCK = 0; //激励视频锁屏
    /**
     * Each type value maps to its own code id string in loadAd, and a value outside these four
     * constants falls back to the default id there.
     */
    public static final int TYPE_2D_VIDEO_WALLPAPER = 1;// 2d视频壁纸
    public static final int TYPE_2D_VIDEO_LOCK = 2;// 2d视频锁屏
    public static final int TYPE_3D_VIDEO_LOCK = 3;// 3d视频锁屏

    /**
     * Used for the tracking uploads in the listeners and as the Activity the ad is shown on, so it
     * must be an Activity whenever the ad toggle is on.
     */
    private final Context context;
    //声明广告厂商对象
    private TTAdNative mTTAdNative;
    //穿山甲广告实例
    private TTRewardVideoAd mttRewardVideoAd;
    //加载广告成功回调
    private OnAdLoadRewardCallBack onAdLoadCallBack;
    //加载是否成功
    private boolean mIsLoaded = true;
    /**
     * Fixed per instance and read only in loadAd to choose the code id.
     */
    private final int type;

    /**
     * @param context 当前上下文
     */
    public CsjRewardVideoAd(Context context, int type) {
        this.context = context;
        this.type = type;
        // The loader is created up front, so executeCallback can be called right after
        // construction.
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // One TTAdNative per instance, reused by every loadAd call.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

    }

    /**
     * 返回到主界面的回调
     */
    public void executeCallback(OnAdLoadRewardCallBack includeAd) {
        // Stored before branching so both the immediate success and the later SDK callbacks reach
        // the same listener; a second call replaces it for any load still pending.
        this.onAdLoadCallBack = includeAd;
        if (GlobalConstance.getAdToggle()) {
            //请求广告 代码位id
            loadAd();
        } else {
            // With ads switched off the caller hears success straight away and no request is made;
            // a null callback is simply ignored.
            if (onAdLoadCallBack != null) {
                onAdLoadCallBack.onLoadSuccess();
            }
        }
    }


    /**
     * 加载广告
     */
    private void loadAd() {
        /**
         * 加载广告之前需将代码位id添加进行判断
         */
        String codeId = "946044483";
        // Example: type 2 gives "946220085", while a value that matches none of the four cases
        // keeps the initial "946044483".
        switch (type) {
            case TYPE_2D_VIDEO_WALLPAPER:
                codeId = "946220081";
                break;
            case TYPE_2D_VIDEO_LOCK:
                codeId = "946220085";
                break;
            case TYPE_REWARD_VIDEO_LOCK:
                codeId = "946044483";
                break;
            case TYPE_3D_VIDEO_LOCK:
                codeId = "946220087";
                break;
        }

        // The request event is uploaded before the slot is built, so it is counted even when
        // loading later fails.
        BuryPointService.getInstance().uploadBuryPoint("RewardVideoAd", "【广告请求】AD_REQUEST",
                "loadRewardVideoAd", "激励视频广告加载");
        // Reward name and amount are fixed at 金币 and 3 for every type; only the code id differs
        // between types.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("tag123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //调用广告位请求
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            /**
             * 广告发生错误的回调
             * @param code 错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                BuryPointService.getInstance().uploadBuryPoint("Reward_Ad_RESULT", "【广告返回】Ad_RESULT",
                        "loadRewardFailed", "激励视频返回失败");
                // SDK errors reach the caller only as onLoadFailed, and the code and message are
                // not passed on.
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadFailed();
                }
            }

            /**
             * 视频缓存到本地的回调
             */
            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
            }

            /**
             * 返回广告
             * @param ad
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                BuryPointService.getInstance().uploadBuryPoint("Reward_Ad_RESULT", "【广告返回】Ad_RESULT",
                        "loadRewardSuccess", "激励视频返回成功");
                // 上报自有埋点
                BuryPointService.getInstance().uploadMineBuryPoint("Successful_Advertising", "【广告播放成功】",
                        "loadRewardSuccess", "激励视频返回成功",context);
                mIsLoaded = false;
                // Both success events were already uploaded above, so a null ad is still counted
                // as returned while the caller hears failure.
                if (ad == null) {
                    if (onAdLoadCallBack != null) {
                        onAdLoadCallBack.onLoadFailed();
                    }
                    return;
                }
                // Kept in a field so onDestroy can drop it.
                mttRewardVideoAd = ad;
                //广告交互事件回掉
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    /**
                     * 广告展示
                     */
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // A click is recorded in both the shared and the app's own tracking, and
                        // the caller's callback is not involved.
                        BuryPointService.getInstance().uploadBuryPoint("Ad_Click", "【广告点击】Ad_Click",
                                "RewardVideo_Ad_Click", "激励广告点击");
                        // 上报自有埋点
                        BuryPointService.getInstance().uploadMineBuryPoint("Watch_Video_Ads_Click", "【看视频广告点击数】",
                                "RewardVideo_Ad_Click", "激励广告点击",context);
                    }

                    /**
                     * 广告关闭
                     */
                    @Override
                    public void onAdClose() {
                        // Closing the ad is what reports success, whether or not the reward was
                        // verified, so onLoadSuccess can follow onLoadRewardCallBack; after a
                        // playback error the listener is gone and nothing more is reported.
                        if (onAdLoadCallBack != null) {
                            onAdLoadCallBack.onLoadSuccess();
                        }
                    }

                    /**
                     * 当视频播放完成时的回调
                     */
                    @Override
                    public void onVideoComplete() {
                    }

                    /**
                     * 当视频播放失败后的回调
                     */
                    @Override
                    public void onVideoError() {
                        // A playback error reports failure once; the listener is dropped so the
                        // close that follows does not report success as well.
                        if (onAdLoadCallBack != null) {
                            onAdLoadCallBack.onLoadFailed();
                            onAdLoadCallBack = null;
                        }
                    }

                    /**
                     * 当视频奖励验证完成的回调
                     * @param rewardVerify 返回是否成功
                     * @param rewardAmount 实际验证的奖励数量
                     * @param rewardName 实际验证的奖励名称
                     * @param code 错误码
                     * @param msg 错误信息
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        // Only a verified reward is passed on.
                        if (rewardVerify && onAdLoadCallBack != null) {
                            onAdLoadCallBack.onLoadRewardCallBack();
                        }
                    }

                    /**
                     * 当用户点击跳过时的回调
                     */
                    @Override
                    public void onSkippedVideo() {

                    }
                });

                // The ad is shown as soon as it loads, with the listener already attached so no
                // event is missed; the cast needs the constructor's context to be an Activity.
                mttRewardVideoAd.showRewardVideoAd((Activity) context);
            }
        });
    }

    /**
     * 销毁广告
     */
    public void onDestroy() {
        // Only clears the reference. No SDK release call is made and the callback stays set, so
        // SDK callbacks that are still pending can reach it.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
    }

}
