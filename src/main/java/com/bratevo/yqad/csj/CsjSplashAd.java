/*
 * Loads a splash ad from the ad SDK into a container supplied by the caller and tells one
 * OnAdLoadCallBack when the app may move on. executeCallback stores the callback and either
 * requests the ad with a timeout or, when the global ad toggle is off, reports success at once. On
 * load the ad's view replaces the container's children, and a skip or the end of the countdown
 * then signals success. Errors, a timeout or a null ad signal failure. onStop and onResume share
 * mForceGoMain so that returning to a stopped screen also reports success, which means the same
 * callback may hear success more than once.
 */
package com.bratevo.yqad.csj;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bratevo.app.common.net.BuryPointService;
import com.bratevo.yqad.AdConstant;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.common.GlobalConstance;

/**
 * 穿山甲加载开屏广告
 */
public class CsjSplashAd {
    //声明广告厂商对象
    private TTAdNative mTTAdNative;
    //上下文
    private Context context;
    //是否强制跳转主界面
    private boolean mForceGoMain;
    //开屏广告容器
    private FrameLayout mSplashSplashContainer;
    //是否跳过
    private boolean isSkip = false;
    //加载广告成功回调接口
    private OnAdLoadCallBack onAdLoadCallBack;

    /**
     * The context must be an Activity, since onSplashAdLoad casts it to check isFinishing.
     */
    public CsjSplashAd(Context context, FrameLayout mSplashContainer) {
        init(context, mSplashContainer);
    }



    /**
     * 初始化
     * @param context 当前上下文
     */
    private void init(Context context, FrameLayout mSplashContainer) {
        // Context and container are stored here and read later by the load listener.
        this.context = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        mSplashSplashContainer = mSplashContainer;
    }

    /**
     * 返回到主界面的回调
     */
    public void executeCallback(OnAdLoadCallBack includeAd){
        // Stored before branching; a later call replaces the callback that every listener below
        // reads.
        this.onAdLoadCallBack = includeAd;
        if (GlobalConstance.getAdToggle()) {
            //请求广告 代码位id
            loadSplashAd(false);
        }else {
            // With ads off, success is reported immediately and nothing is loaded.
            if (onAdLoadCallBack != null) {
                onAdLoadCallBack.onLoadSuccess();
            }
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd(boolean mIsExpress) {
        //动态广告和静态广告的兼容
        AdSlot adSlot;
        if (mIsExpress) {
            //个性化模板广告请求
            adSlot = new AdSlot.Builder()
                    .setCodeId(AdConstant.CSJ_SPLASH_ID)
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();

        } else {
            // Requests an image splash sized 1080 by 1920; executeCallback passes false, so this
            // is the branch it takes.
            adSlot = new AdSlot.Builder()
                    .setCodeId(AdConstant.CSJ_SPLASH_ID)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }



        //调用广告开屏广告加载
        mTTAdNative.loadSplashAd(adSlot,new TTAdNative.SplashAdListener() {
            // An error is logged, uploaded and reported to the caller as a failure, as a timeout is.
            @Override
            public void onError(int code, String message) {
                BuryPointService.getInstance().uploadBuryPoint("Reward_Ad_RESULT", "【广告返回】Ad_RESULT",
                        "loadSplashFailed", "开屏广告返回失败");
                Log.d("shit", message + "");
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadFailed();
                }
            }

            // Fires when no ad arrives within AdConstant.AD_TIME_OUT, the last argument of
            // loadSplashAd, and uploads the same failure event as onError.
            @Override
            public void onTimeout() {
                BuryPointService.getInstance().uploadBuryPoint("Reward_Ad_RESULT", "【广告返回】Ad_RESULT",
                        "loadSplashFailed", "开屏广告返回失败");
                Log.d("shit", "开屏广告加载超时");
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadFailed();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // The success events are uploaded before the null check below, so they are counted
                // even for a null ad.
                BuryPointService.getInstance().uploadBuryPoint("Reward_Ad_RESULT", "【广告返回】Ad_RESULT",
                        "loadSplashSuccess", "开屏广告返回成功");
                // 上报自有埋点
                BuryPointService.getInstance().uploadMineBuryPoint("Successful_Advertising", "【广告播放成功】",
                        "loadSplashSuccess", "开屏广告返回成功",context);
                Log.d("shit", "开屏广告请求成功");
                // A null ad is reported to the caller as a failure.
                if (ttSplashAd == null) {
                    if (onAdLoadCallBack != null) {
                        onAdLoadCallBack.onLoadFailed();
                    }
                    return;
                }
                //获取SplashView
                View splashView = ttSplashAd.getSplashView();
                // When there is nowhere to show the view or the Activity is closing, success is
                // reported at once instead of waiting for the ad. The interaction listener below
                // is still attached, so a later countdown end can report success again.
                if (splashView == null || mSplashSplashContainer == null || ((Activity) context).isFinishing()) {
                    if (onAdLoadCallBack != null) {
                        onAdLoadCallBack.onLoadSuccess();
                    }
                } else {
                    // Clearing first leaves the splash view as the container's only child.
                    mSplashSplashContainer.removeAllViews();
                    //把SplashView添加到ViewGroup中
                    mSplashSplashContainer.addView(splashView);
                }
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    // Clicks are only tracked and logged, and the caller is not notified.
                    @Override
                    public void onAdClicked(View view, int type) {
                        // 广告点击埋点
                        BuryPointService.getInstance().uploadBuryPoint("Ad_Click", "【广告点击】Ad_Click",
                                "Splash_Ad_Click", "开屏广告点击");
                        Log.d("shit", "onAdClicked:开屏广告点击");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("shit", "onAdShow:开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("shit", "onAdSkip:开屏广告跳过");
                        // Set before reporting, so an onAdTimeOver that follows does not report
                        // success a second time.
                        isSkip = true;
                        if (onAdLoadCallBack != null) {
                            onAdLoadCallBack.onLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("shit", "onAdTimeOver:开屏广告倒计时结束");
                        // Example: a skip followed by the countdown end gives one onLoadSuccess,
                        // not two, while a countdown end with no skip gives exactly one.
                        if (!isSkip) {
                            if (onAdLoadCallBack != null) {
                                onAdLoadCallBack.onLoadSuccess();
                            }
                        }
                    }
                });
                // Download progress is only logged, and only for ads whose interaction type is a
                // download.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("shit", "onDownloadActive:下载中");
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("shit", "onDownloadActive:下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("shit", "下载失败:下载暂停");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("shit", "onDownloadFinished:下载完成");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("shit", "onInstalled:安装完成");
                        }
                    });
                }
            }
        },AdConstant.AD_TIME_OUT);//设置超时时间
    }

    public void onResume() {
        // True only once onStop has run, and never reset, so every later resume reports success
        // again.
        if (mForceGoMain) {
            //直接进入程序主界面
            if (onAdLoadCallBack!=null) {
                onAdLoadCallBack.onLoadSuccess();
            }

        }
    }

    public void onStop() {
        // Marks that the screen has been stopped, so the next onResume moves the caller on.
        mForceGoMain = true;
    }
}
