// Plain stand-in for the ad SDK's loader (com.bytedance.sdk.openadsdk): every load answers on the
// main Looper with a stand-in ad, or with onError while TTAdSdk.setLoadFailureForTest is on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    static final int ERROR_CODE = -1;
    static final String ERROR_MESSAGE = "stand-in: load failed";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    private void loadExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        handler.post(() -> {
            if (TTAdSdk.loadFailure) {
                listener.onError(ERROR_CODE, ERROR_MESSAGE);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // This always yields exactly adCount ads, while the SDK may return fewer ads than
            // asked for.
            for (int i = 0; i < adSlot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, adSlot.width, adSlot.height));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (TTAdSdk.loadFailure) {
                listener.onError(ERROR_CODE, ERROR_MESSAGE);
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot.rewardName, adSlot.rewardAmount));
            // Cached follows load at once here, while the SDK reports it only after the video has
            // been downloaded.
            listener.onRewardVideoCached();
        });
    }

    /**
     * The stand-in answers at once, so the timeout never runs out.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (TTAdSdk.loadFailure) {
                listener.onError(ERROR_CODE, ERROR_MESSAGE);
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }
}
