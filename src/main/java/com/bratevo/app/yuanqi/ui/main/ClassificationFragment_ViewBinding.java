/*
 * Binds the classification fragment's views from a given root: four category texts, their
 * underline texts, the left and right lists and the refresh layout, with eight views sending taps
 * to the fragment's onViewClicked. Each category has two click sources, its text and a matching
 * _btn view, and both go to the same handler, which receives whichever one was tapped. Only a
 * two-argument constructor exists, so the fragment supplies its own inflated root. unbind clears
 * the fragment's fields, detaches every listener, and throws if called a second time.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  /**
   * Views that got a listener here, kept only so unbind can remove it; the first four are also
   * stored in the fragment as TextViews.
   */
  private View fingerClassClickable;
  private View magicClassClickable;
  private View wallpaperClassClickable;
  private View headClassClickable;
  private View classFingerBtnView;
  private View classMagicBtnView;
  private View classHeadBtnView;
  private View classWallpaperBtnView;

  /**
   * The source is searched for each id in turn; the first one missing or of the wrong type throws
   * with its quoted description, and the fields after it stay unset.
   */
  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    // Found once as a View, cast to TextView for the fragment's field, and the uncast reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.class_finger, "field 'fingerClass' and method 'onViewClicked'");
    target.fingerClass = Utils.castView(view, R.id.class_finger, "field 'fingerClass'", TextView.class);
    fingerClassClickable = view;
    // Debounced and capturing the fragment, so the view keeps the fragment reachable until unbind
    // removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_magic, "field 'magicClass' and method 'onViewClicked'");
    target.magicClass = Utils.castView(view, R.id.class_magic, "field 'magicClass'", TextView.class);
    magicClassClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_wallpaper, "field 'wallpaperClass' and method 'onViewClicked'");
    target.wallpaperClass = Utils.castView(view, R.id.class_wallpaper, "field 'wallpaperClass'", TextView.class);
    wallpaperClassClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_head, "field 'headClass' and method 'onViewClicked'");
    target.headClass = Utils.castView(view, R.id.class_head, "field 'headClass'", TextView.class);
    headClassClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lists, lines and refresh layout are fields only and get no listener.
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_right, "field 'rightRecyclerView'", RecyclerView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.fingerLine = Utils.findRequiredViewAsType(source, R.id.finger_line, "field 'fingerLine'", TextView.class);
    target.magicLine = Utils.findRequiredViewAsType(source, R.id.magic_line, "field 'magicLine'", TextView.class);
    target.wallpaperLine = Utils.findRequiredViewAsType(source, R.id.wallpaper_line, "field 'wallpaperLine'", TextView.class);
    target.headLine = Utils.findRequiredViewAsType(source, R.id.head_line, "field 'headLine'", TextView.class);
    // Cast to SmartRefreshLayout, so the layout must use that class for this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The _btn views only get listeners; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.class_finger_btn, "method 'onViewClicked'");
    classFingerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_magic_btn, "method 'onViewClicked'");
    classMagicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_head_btn, "method 'onViewClicked'");
    classHeadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_wallpaper_btn, "method 'onViewClicked'");
    classWallpaperBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment available for the resets below after target is nulled; a
    // second call sees null and throws.
    ClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerClass = null;
    target.magicClass = null;
    target.wallpaperClass = null;
    target.headClass = null;
    target.rightRecyclerView = null;
    target.leftRecyclerView = null;
    target.fingerLine = null;
    target.magicLine = null;
    target.wallpaperLine = null;
    target.headLine = null;
    target.refreshLayout = null;

    // Each removed listener drops its captured fragment reference, so the views no longer hold the
    // fragment.
    fingerClassClickable.setOnClickListener(null);
    fingerClassClickable = null;
    magicClassClickable.setOnClickListener(null);
    magicClassClickable = null;
    wallpaperClassClickable.setOnClickListener(null);
    wallpaperClassClickable = null;
    headClassClickable.setOnClickListener(null);
    headClassClickable = null;
    classFingerBtnView.setOnClickListener(null);
    classFingerBtnView = null;
    classMagicBtnView.setOnClickListener(null);
    classMagicBtnView = null;
    classHeadBtnView.setOnClickListener(null);
    classHeadBtnView = null;
    classWallpaperBtnView.setOnClickListener(null);
    classWallpaperBtnView = null;
  }
}
