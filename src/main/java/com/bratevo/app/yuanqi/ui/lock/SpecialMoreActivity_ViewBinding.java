/*
 * Binds the special-more activity's list and sends debounced taps on the return view to the
 * activity's onViewClicked.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;

public class SpecialMoreActivity_ViewBinding implements Unbinder {
  private SpecialMoreActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View returnTopView;

  public SpecialMoreActivity_ViewBinding(SpecialMoreActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialMoreActivity_ViewBinding(final SpecialMoreActivity target, View source) {
    this.target = target;

    View view;
    target.specialMore = Utils.findRequiredViewAsType(source, R.id.special_more, "field 'specialMore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_top, "method 'onViewClicked'");
    returnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialMore = null;

    // Removing the listener drops its captured reference to the activity; a second unbind throws
    // at the null check above.
    returnTopView.setOnClickListener(null);
    returnTopView = null;
  }
}
