/*
 * Fills VersionInfoAct's three view fields with views found by id, and clears them again in
 * unbind. A missing id or a view of another type makes the constructor throw, and unbind works
 * once only.
 */
package com.bratevo.app.yuanqi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;

public class VersionInfoAct_ViewBinding implements Unbinder {
  private VersionInfoAct target;

  public VersionInfoAct_ViewBinding(VersionInfoAct target) {
    // The window's decor view is the root of the whole window, so every id in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public VersionInfoAct_ViewBinding(VersionInfoAct target, View source) {
    this.target = target;

    // The description text is used only in the exception message when the view is absent or has
    // the wrong type.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tvVersionInfo, "field 'tvVersionInfo'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    VersionInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check above
    // and throws.
    this.target = null;

    target.tvVersion = null;
    target.tvVersionInfo = null;
    target.ivBack = null;
  }
}
