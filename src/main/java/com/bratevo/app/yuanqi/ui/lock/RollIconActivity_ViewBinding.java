/*
 * Connects RollIconActivity's view fields to the views with matching ids under a root view. Clicks
 * on tvSetLock and back_image both forward to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls the fields and
 * removes both listeners; a second call throws because target is already null.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.jmecore.j2d.CollisionView;
import com.bratevo.app.yuanqi.R;

public class RollIconActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is the guard against unbinding twice.
   */
  private RollIconActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewTvSetLock;

  private View viewBackImage;

  @UiThread
  public RollIconActivity_ViewBinding(RollIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollIconActivity_ViewBinding(final RollIconActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the field or method in the error raised when a required view
    // cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", FrameLayout.class);
    // Looked up once as a plain View, so the same reference fills the typed field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvSetLock, "field 'tvSetLock' and method 'onViewClicked'");
    target.tvSetLock = Utils.castView(view, R.id.tvSetLock, "field 'tvSetLock'", TextView.class);
    viewTvSetLock = view;
    // The debouncing listener suppresses rapid repeated clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCenterClick = Utils.findRequiredViewAsType(source, R.id.tvCenterClick, "field 'tvCenterClick'", TextView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.collisionView = Utils.findRequiredViewAsType(source, R.id.collision_view, "field 'collisionView'", CollisionView.class);
    // back_image has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    viewBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RollIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flAd = null;
    target.tvSetLock = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCenterClick = null;
    target.ivPreview = null;
    target.collisionView = null;

    // Detaching the listeners drops the views' references to the activity.
    viewTvSetLock.setOnClickListener(null);
    viewTvSetLock = null;
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
  }
}
