// Plain stand-in for the ad SDK's reward video (com.bytedance.sdk.openadsdk): plays nothing; show
// fires show, video complete, reward verified (not verified while TTAdSdk.setRewardUnverifiedForTest
// is on) and close, in that order, on the main Looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }

    private final String rewardName;
    private final int rewardAmount;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // Always reports a completed view; onSkippedVideo, onVideoError and onAdVideoBarClick are
        // never called here.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(!TTAdSdk.rewardUnverified, rewardAmount, rewardName, 0, "");
            listener.onAdClose();
        });
    }
}
