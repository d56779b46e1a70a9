// Plain stand-in for the second ad SDK's reward video listener (com.qq.e).
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onReward();

    void onADClose();

    void onError(AdError error);
}
