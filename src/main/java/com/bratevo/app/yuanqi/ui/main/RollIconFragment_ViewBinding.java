/*
 * Stores the fragment's refresh layout and list, found by id in the given root, and clears both in
 * unbind; no listeners are set.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RollIconFragment_ViewBinding implements Unbinder {
  private RollIconFragment target;

  public RollIconFragment_ViewBinding(RollIconFragment target, View source) {
    this.target = target;

    // RefreshLayout is an interface type, so the view under this id must implement it or the
    // required cast throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RollIconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
