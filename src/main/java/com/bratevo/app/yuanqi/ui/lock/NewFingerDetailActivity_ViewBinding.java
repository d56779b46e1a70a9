/*
 * Butter Knife binding for NewFingerDetailActivity. The constructor finds each required view in
 * the given root and assigns the background image, three lists, three tab labels with their
 * underline views, the center text, the settings panel and the ad frame to the activity's fields.
 * It also attaches a debouncing click listener to eleven views: eight forward to onTabClicked and
 * three to onViewClicked, each passing the tapped view so the handler can switch on its id. unbind
 * reverses all of this and may run only once.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;

/**
 * Binds the finger detail views; panel taps go to onTabClicked, the bottom buttons to onViewClicked.
 */
public class NewFingerDetailActivity_ViewBinding implements Unbinder {
  private NewFingerDetailActivity target;

  /**
   * The clickable views are held in these fields only so unbind can detach their listeners; the
   * Wallpaper, Element and Special labels are also activity fields.
   */
  private View viewWallpaper;

  private View viewElement;

  private View viewSpecial;

  /**
   * Cancel and commit are bound for their clicks only and have no field in the activity.
   */
  private View viewBtnCancel;

  private View viewBtnCommit;

  /**
   * These layout containers are also bound for clicks only; a tap on one reaches the same
   * onTabClicked as the tab labels.
   */
  private View viewWallpaperLayout;

  private View viewSpecialLayout;

  private View viewElementLayout;

  /**
   * Back, settings and set-wallpaper are the three views that route to onViewClicked instead.
   */
  private View viewIvBack;

  private View viewTvSetting;

  private View viewTvSetWallpaper;

  @UiThread
  public NewFingerDetailActivity_ViewBinding(NewFingerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong class stops the bind with an
   * exception whose message names the field or method from the description string.
   */
  @UiThread
  public NewFingerDetailActivity_ViewBinding(final NewFingerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bgImageView'", ImageView.class);
    target.recyclerViewBg = Utils.findRequiredViewAsType(source, R.id.recyclerViewBg, "field 'recyclerViewBg'", RecyclerView.class);
    target.recyclerViewElement = Utils.findRequiredViewAsType(source, R.id.recyclerViewElement, "field 'recyclerViewElement'", RecyclerView.class);
    target.recyclerViewSpecial = Utils.findRequiredViewAsType(source, R.id.recyclerViewSpecial, "field 'recyclerViewSpecial'", RecyclerView.class);
    // The Wallpaper label serves as both a field and a click target, so it is found once with
    // findRequiredView and then cast with castView, which checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.Wallpaper, "field 'wallpaper' and method 'onTabClicked'");
    target.wallpaper = Utils.castView(view, R.id.Wallpaper, "field 'wallpaper'", TextView.class);
    viewWallpaper = view;
    // Each listener captures the final target and hands the tapped view on, which lets one handler
    // serve many sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The underline views are typed as TextView, so the layout must declare them as TextView or a
    // subclass for the cast to pass.
    target.LineWallpaper = Utils.findRequiredViewAsType(source, R.id.wallpaper_line, "field 'LineWallpaper'", TextView.class);
    // Same find-then-cast pattern as the Wallpaper label, reusing the local view variable.
    view = Utils.findRequiredView(source, R.id.Element, "field 'element' and method 'onTabClicked'");
    target.element = Utils.castView(view, R.id.Element, "field 'element'", TextView.class);
    viewElement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.LineElement = Utils.findRequiredViewAsType(source, R.id.element_line, "field 'LineElement'", TextView.class);
    // The third tab label follows the same pattern; its underline is bound just after it.
    view = Utils.findRequiredView(source, R.id.Special, "field 'special' and method 'onTabClicked'");
    target.special = Utils.castView(view, R.id.Special, "field 'special'", TextView.class);
    viewSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.LineSpecial = Utils.findRequiredViewAsType(source, R.id.special_line, "field 'LineSpecial'", TextView.class);
    target.tvCenterClick = Utils.findRequiredViewAsType(source, R.id.tvCenterClick, "field 'tvCenterClick'", TextView.class);
    // The settings panel has to be a ConstraintLayout and the ad slot a FrameLayout, or the bind
    // fails at this point.
    target.viewSetting = Utils.findRequiredViewAsType(source, R.id.viewSetting, "field 'viewSetting'", ConstraintLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", FrameLayout.class);
    // From here on, views are found for their clicks only, so the description strings name just
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onTabClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onTabClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // Each layout gets its own listener object, even though all of them call the same method.
    view = Utils.findRequiredView(source, R.id.wallpaper_layout, "method 'onTabClicked'");
    viewWallpaperLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_layout, "method 'onTabClicked'");
    viewSpecialLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.element_layout, "method 'onTabClicked'");
    viewElementLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The last three listeners call onViewClicked, the activity's second handler.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetWallpaper, "method 'onViewClicked'");
    viewTvSetWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind fail fast with IllegalStateException.
    NewFingerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds its views; the three tab labels
    // also lose their listeners below through the binding's own fields.
    target.bgImageView = null;
    target.recyclerViewBg = null;
    target.recyclerViewElement = null;
    target.recyclerViewSpecial = null;
    target.wallpaper = null;
    target.LineWallpaper = null;
    target.element = null;
    target.LineElement = null;
    target.special = null;
    target.LineSpecial = null;
    target.tvCenterClick = null;
    target.viewSetting = null;
    target.flAd = null;

    // Each listener is removed before its reference is dropped, because the listener still holds
    // the activity as its target.
    viewWallpaper.setOnClickListener(null);
    viewWallpaper = null;
    viewElement.setOnClickListener(null);
    viewElement = null;
    viewSpecial.setOnClickListener(null);
    viewSpecial = null;
    // The buttons without activity fields are released only here, through the binding's
    // references.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewWallpaperLayout.setOnClickListener(null);
    viewWallpaperLayout = null;
    viewSpecialLayout.setOnClickListener(null);
    viewSpecialLayout = null;
    viewElementLayout.setOnClickListener(null);
    viewElementLayout = null;
    // The three onViewClicked sources are released last, in the same order they were bound.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvSetWallpaper.setOnClickListener(null);
    viewTvSetWallpaper = null;
  }
}
