/*
 * Butter Knife binding for JME2DActivity: the constructor finds the preview image and the list in
 * the given root, which is the window's decor view by default, and assigns both fields. unbind
 * clears them and drops the target, so it works once and a second call throws.
 */
package com.bratevo.app.yuanqi.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;

public class JME2DActivity_ViewBinding implements Unbinder {
  private JME2DActivity target;

  public JME2DActivity_ViewBinding(JME2DActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JME2DActivity_ViewBinding(JME2DActivity target, View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JME2DActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
    target.recyclerView = null;
  }
}
