// Plain stand-in for the second ad SDK's reward video (com.qq.e): plays nothing; loadAD reports
// load (or onError while GDTADManager.setLoadFailureForTest is on), showAD reports show, reward
// and close, in that order, on the main Looper.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (GDTADManager.isLoadFailureForTest()) {
                listener.onError(new AdError(-1, "stand-in: load failed"));
                return;
            }
            listener.onADLoad();
        });
    }

    /**
     * Shows without a prior load and always rewards here.
     */
    public void showAD() {
        handler.post(() -> {
            listener.onADShow();
            listener.onReward();
            listener.onADClose();
        });
    }
}
