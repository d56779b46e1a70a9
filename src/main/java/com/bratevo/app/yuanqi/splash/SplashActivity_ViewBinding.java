/*
 * Fills the six view fields of SplashActivity by id using ButterKnife's
 * Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong type. unbind
 * releases those references and may run only once per binding.
 */
package com.bratevo.app.yuanqi.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.widget.EmptyControlVideo;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must be set before
     * this is built.
     */
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.clParentView = Utils.findRequiredViewAsType(source, R.id.clParentView, "field 'clParentView'", ConstraintLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.tvBtnInto = Utils.findRequiredViewAsType(source, R.id.tvBtnInto, "field 'tvBtnInto'", TextView.class);
        target.flAdContentView = Utils.findRequiredViewAsType(source, R.id.flAdContentView, "field 'flAdContentView'", FrameLayout.class);
        target.flWelcomeVideo = Utils.findRequiredViewAsType(source, R.id.flWelcomeVideo, "field 'flWelcomeVideo'", FrameLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", EmptyControlVideo.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clParentView = null;
        target.llBottom = null;
        target.tvBtnInto = null;
        target.flAdContentView = null;
        target.flWelcomeVideo = null;
        target.videoPlayer = null;
    }
}
