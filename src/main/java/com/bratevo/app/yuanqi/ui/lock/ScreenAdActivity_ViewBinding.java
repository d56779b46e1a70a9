/*
 * Connects ScreenAdActivity's widget fields to views in its layout and wires its two click
 * targets. The one-argument constructor uses the window's decor view as the root for lookups. The
 * two-argument constructor finds each id under source and casts it to the field's type. For
 * tvCancel and ivClose it also installs a listener that forwards to onViewClicked. unbind reverses
 * all of this and may run only once.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;

public class ScreenAdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared.
   */
  private ScreenAdActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are nulled.
   */
  private View tvCancelView;
  private View ivCloseView;

  public ScreenAdActivity_ViewBinding(ScreenAdActivity target) {
    // Create this only after the activity's content view is set; otherwise the required lookups
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenAdActivity_ViewBinding(final ScreenAdActivity target, View source) {
    this.target = target;

    target.tvLoadProgress = Utils.findRequiredViewAsType(source, R.id.tvLoadProgress, "field 'tvLoadProgress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    View view;
    // Fetched as a plain View so the same reference can be cast into the field and also given the
    // click listener; the description string is used in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbLoadProgress = Utils.findRequiredViewAsType(source, R.id.pbLoadProgress, "field 'pbLoadProgress'", ProgressBar.class);
    // viBottomBg is declared as a plain View, so no type cast is needed.
    target.viBottomBg = Utils.findRequiredView(source, R.id.viBottomBg, "field 'viBottomBg'");
    target.flAdContent = Utils.findRequiredViewAsType(source, R.id.flAdContent, "field 'flAdContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScreenAdActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadProgress = null;
    target.tvTime = null;
    target.tvCancel = null;
    target.ivClose = null;
    target.pbLoadProgress = null;
    target.viBottomBg = null;
    target.flAdContent = null;

    // Listeners are removed through the stored views, because the target's fields are already
    // null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
