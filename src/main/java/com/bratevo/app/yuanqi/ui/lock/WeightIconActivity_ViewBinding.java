/*
 * Binds WeightIconActivity's views by id and sends clicks on the set-lock, back and preview views
 * to onViewClicked. The constructor fills the activity's fields and keeps each clickable view, so
 * that unbind can clear those fields and remove the listeners.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;

public class WeightIconActivity_ViewBinding implements Unbinder {
  private WeightIconActivity target;

  private View tvSetLockView;
  private View ivBackView;
  private View tvPreviewView;

  public WeightIconActivity_ViewBinding(WeightIconActivity target) {
    // Uses the window's decor view as the root to search for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public WeightIconActivity_ViewBinding(final WeightIconActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Found first as a plain View so that the listener can be attached, then cast to TextView for
    // the field.
    view = Utils.findRequiredView(source, R.id.tvSetLock, "field 'tvSetLock' and method 'onViewClicked'");
    target.tvSetLock = Utils.castView(view, R.id.tvSetLock, "field 'tvSetLock'", TextView.class);
    tvSetLockView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCenterClick = Utils.findRequiredViewAsType(source, R.id.tvCenterClick, "field 'tvCenterClick'", TextView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    // The back and preview views have no field in the activity; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPreview, "method 'onViewClicked'");
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeightIconActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flAd = null;
    target.tvTitle = null;
    target.tvSetLock = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCenterClick = null;
    target.ivPreview = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvSetLockView.setOnClickListener(null);
    tvSetLockView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
  }
}
