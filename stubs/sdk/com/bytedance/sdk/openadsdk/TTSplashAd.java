// Plain stand-in for the ad SDK's splash ad (com.bytedance.sdk.openadsdk): its view is a plain "AD"
// view; once a listener is set it reports show, then time over after SHOW_MILLIS, or skip when
// the view is tapped first (all on the main Looper).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    public static final long SHOW_MILLIS = 5000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View splashView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(Context context) {
        splashView = TTAdSdk.adView(context);
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                v.setOnClickListener(null);
                handler.removeCallbacks(timeOver);
                listener.onAdSkip();
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        handler.post(() -> listener.onAdShow(splashView, getInteractionType()));
        handler.postDelayed(timeOver, SHOW_MILLIS);
    }
}
