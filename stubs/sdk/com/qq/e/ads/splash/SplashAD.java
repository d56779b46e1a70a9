// Plain stand-in for the second ad SDK's splash ad (com.qq.e): fetchAndShowIn puts a plain "AD"
// view into the container and reports present, then dismissed after SHOW_MILLIS or at once when
// the view is tapped (skip); onNoAD while GDTADManager.setLoadFailureForTest is on. All on the
// main Looper.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class SplashAD {

    public static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            listener.onADDismissed();
        }
    };

    /**
     * appId, posId and fetchDelay are ignored; the ad appears on the next main-Looper turn.
     */
    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            if (GDTADManager.isLoadFailureForTest()) {
                listener.onNoAD(new AdError(-1, "stand-in: load failed"));
                return;
            }
            TextView view = new TextView(activity);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setOnClickListener(v -> {
                v.setOnClickListener(null);
                dismiss.run();
            });
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            handler.postDelayed(dismiss, SHOW_MILLIS);
        });
    }
}
