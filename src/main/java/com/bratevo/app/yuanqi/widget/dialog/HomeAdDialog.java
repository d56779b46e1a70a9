/*
 * Pops up a caller-supplied ad view inside a frame on a transparent window. It can be closed with
 * the close icon, the back key or a touch outside.
 */
package com.bratevo.app.yuanqi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratevo.app.common.utils.SPHelper;
import com.bratevo.app.yuanqi.R;

/**
 * 首页广告dialog
 */
@Deprecated
public class HomeAdDialog extends Dialog {

    private FrameLayout flAd;


    public HomeAdDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HomeAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected HomeAdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * The close icon only calls dismiss(), so callers learn of closing through the Dialog's own
     * dismiss listeners.
     */
    private void init(Context context) {
        setContentView(R.layout.dialog_home_ad);
        flAd = findViewById(R.id.flAd);
        ImageView img = findViewById(R.id.ivClose);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        img.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Each call stores the current time in milliseconds under app_home_ad_rate, even when view is
     * null. It then clears any previous ad, so the frame holds at most one child, and a null view
     * leaves it empty.
     */
    public void setAdView(View view) {
        if (flAd != null) {
            SPHelper.getInstance().put("app_home_ad_rate", System.currentTimeMillis());
            if (flAd.getChildCount() > 0)
                flAd.removeAllViews();
            if (view != null) {
                flAd.addView(view);
            }
        }
    }

}
