/*
 * Loads a reward video for the slot that matches type and shows it as soon as it has loaded.
 * executeCallback stores the callback, then loads, or reports success at once when getAdToggle is
 * false. Success is reported only when the ad closes. A load or show error reports failure
 * instead.
 */
package com.bratevo.yqad.gdt;

import android.content.Context;
import android.util.Log;

import com.bratevo.yqad.AdConstant;
import com.bratevo.yqad.OnAdLoadCallBack;
import com.bratevo.yqad.common.GlobalConstance;
import com.bratevo.yqad.csj.CsjRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通加载激励广告; type takes the CsjRewardVideoAd.TYPE_ values.
 */
public class GdtRewardVideoAd {

    private final Context context;
    private final int type;
    /**
     * Held so the load listener can show the ad and so onDestroy can drop it.
     */
    private RewardVideoAD rewardVideoAD;
    private OnAdLoadCallBack onAdLoadCallBack;

    public GdtRewardVideoAd(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Closing the ad reports success, a failed load reports failure; with ads off success is
     * reported at once.
     */
    public void executeCallback(OnAdLoadCallBack onAdLoadCallBack) {
        this.onAdLoadCallBack = onAdLoadCallBack;
        if (GlobalConstance.getAdToggle()) {
            loadAd();
        } else {
            if (this.onAdLoadCallBack != null) {
                this.onAdLoadCallBack.onLoadSuccess();
            }
        }
    }

    private void loadAd() {
        // This slot is the default, so any type that matches none of the cases below, such as an
        // unknown value, loads from it.
        String posId = AdConstant.GDT_REWARD_VIDEO_LOCK_ID;
        switch (type) {
            case CsjRewardVideoAd.TYPE_2D_VIDEO_WALLPAPER:
                posId = AdConstant.GDT_2D_VIDEO_WALLPAPER_ID;
                break;
            case CsjRewardVideoAd.TYPE_2D_VIDEO_LOCK:
                posId = AdConstant.GDT_2D_VIDEO_LOCK_ID;
                break;
            case CsjRewardVideoAd.TYPE_3D_VIDEO_LOCK:
                posId = AdConstant.GDT_3D_VIDEO_LOCK_ID;
                break;
        }
        // The field is assigned before loadAD runs, so onADLoad finds it set unless onDestroy has
        // cleared it in the meantime.
        rewardVideoAD = new RewardVideoAD(context, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // 加载成功直接展示; a destroyed ad is not shown
                if (rewardVideoAD != null) {
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onADShow() {
            }

            // onReward does nothing here, so closing the ad reports success whether or not the
            // reward was earned.
            @Override
            public void onReward() {
            }

            @Override
            public void onADClose() {
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadSuccess();
                }
            }

            @Override
            public void onError(AdError error) {
                Log.e(AdConstant.TAG, "onError: " + error.getErrorCode() + "," + error.getErrorMsg());
                if (onAdLoadCallBack != null) {
                    onAdLoadCallBack.onLoadFailed();
                }
            }
        });
        // Nothing is shown until the onADLoad callback fires.
        rewardVideoAD.loadAD();
    }

    /**
     * 销毁广告
     */
    public void onDestroy() {
        rewardVideoAD = null;
    }
}
