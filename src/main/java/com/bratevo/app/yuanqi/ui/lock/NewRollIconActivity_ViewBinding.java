/*
 * Looks up the roll icon screen's views in a given root, stores them in the activity's fields, and
 * sets click listeners that call the activity's onTabClicked or onViewClicked with the clicked
 * view. The constructor must run once the layout is in place, because every lookup is required and
 * throws when a view is missing or of the wrong type. Each clicked view is also kept in a field
 * here so that unbind can later detach its listener and drop the activity's view fields. After
 * unbind, this binding cannot be used again.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.jmecore.j2d.CollisionView;
import com.bratevo.app.yuanqi.R;

/**
 * Binds the roll icon views; panel taps go to onTabClicked, the bottom buttons to onViewClicked.
 */
public class NewRollIconActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  private NewRollIconActivity target;

  /**
   * Each view field below holds a view that got a listener here, only so unbind can remove that
   * listener; none of them is read anywhere else in this class.
   */
  private View viewWallpaper;

  private View viewElement;

  private View viewElementIcon;

  private View viewElementDefault;

  private View viewSpecial;

  private View viewPendant;

  private View viewWallpaperLayout;

  private View viewElementLayout;

  private View viewSpecialLayout;

  private View viewBtnCancel;

  private View viewBtnCommit;

  private View viewPendantLayout;

  private View viewIvBack;

  private View viewTvSetLock;

  private View viewTvSetWallpaper;

  private View viewTvSetting;

  @UiThread
  public NewRollIconActivity_ViewBinding(NewRollIconActivity target) {
    // Searches from the window's decor view, so it only works after the activity has set its
    // content view; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRollIconActivity_ViewBinding(final NewRollIconActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions appear only in the exception message when the id is not found or the
    // view cannot be cast, naming the field or method that needed it.
    target.collisionView = Utils.findRequiredViewAsType(source, R.id.collision_view, "field 'collisionView'", CollisionView.class);
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'bgImageView'", ImageView.class);
    // A view that is both a field and a click source is found once as a plain View, cast to
    // TextView for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.Wallpaper, "field 'wallpaper' and method 'onTabClicked'");
    target.wallpaper = Utils.castView(view, R.id.Wallpaper, "field 'wallpaper'", TextView.class);
    viewWallpaper = view;
    // The listener captures target, which is why unbind must remove it; the debouncing base class
    // drops clicks that arrive before it re-enables itself, so a rapid double tap reaches
    // onTabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Element, "field 'elementView' and method 'onTabClicked'");
    target.elementView = Utils.castView(view, R.id.Element, "field 'elementView'", TextView.class);
    viewElement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.element_icon, "field 'elementIcon' and method 'onTabClicked'");
    target.elementIcon = Utils.castView(view, R.id.element_icon, "field 'elementIcon'", TextView.class);
    viewElementIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.element_default, "field 'elementDef' and method 'onTabClicked'");
    target.elementDef = Utils.castView(view, R.id.element_default, "field 'elementDef'", TextView.class);
    viewElementDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Special, "field 'special' and method 'onTabClicked'");
    target.special = Utils.castView(view, R.id.Special, "field 'special'", TextView.class);
    viewSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // Indicator lines are plain fields with no listener, looked up and cast in one step.
    target.LineWallpaper = Utils.findRequiredViewAsType(source, R.id.wallpaper_line, "field 'LineWallpaper'", TextView.class);
    target.LineElement = Utils.findRequiredViewAsType(source, R.id.element_line, "field 'LineElement'", TextView.class);
    target.LineSpecial = Utils.findRequiredViewAsType(source, R.id.special_line, "field 'LineSpecial'", TextView.class);
    target.recyclerViewElement = Utils.findRequiredViewAsType(source, R.id.recyclerViewElement, "field 'recyclerViewElement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Pendant, "field 'pendant' and method 'onTabClicked'");
    target.pendant = Utils.castView(view, R.id.Pendant, "field 'pendant'", TextView.class);
    viewPendant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The lookups run in order, so when several views are missing, the first missing one in this
    // sequence is the one reported.
    target.LinePendant = Utils.findRequiredViewAsType(source, R.id.Pendant_line, "field 'LinePendant'", TextView.class);
    target.recyclerViewPendant = Utils.findRequiredViewAsType(source, R.id.recyclerViewPendant, "field 'recyclerViewPendant'", RecyclerView.class);
    target.recyclerViewBg = Utils.findRequiredViewAsType(source, R.id.recyclerViewBg, "field 'recyclerViewBg'", RecyclerView.class);
    target.recyclerViewSpecial = Utils.findRequiredViewAsType(source, R.id.recyclerViewSpecial, "field 'recyclerViewSpecial'", RecyclerView.class);
    target.viewSetting = Utils.findRequiredViewAsType(source, R.id.viewSetting, "field 'viewSetting'", ConstraintLayout.class);
    target.moreElement = Utils.findRequiredViewAsType(source, R.id.more_element, "field 'moreElement'", LinearLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", FrameLayout.class);
    // The panel layouts only get listeners, with no activity field, and share onTabClicked with
    // the tab texts, so the view passed to onTabClicked may be a layout rather than one of the
    // text fields.
    view = Utils.findRequiredView(source, R.id.wallpaper_layout, "method 'onTabClicked'");
    viewWallpaperLayout = view;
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
    view = Utils.findRequiredView(source, R.id.special_layout, "method 'onTabClicked'");
    viewSpecialLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // Cancel and commit are also routed to onTabClicked, not onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.pendant_layout, "method 'onTabClicked'");
    viewPendantLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // From here on, the back arrow and the three set texts call onViewClicked instead.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetLock, "method 'onViewClicked'");
    viewTvSetLock = view;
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
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one; calling it twice throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewRollIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the activity reachable for the field resets below.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity lives on;
    // code in the activity that reads them after unbind gets null.
    target.collisionView = null;
    target.bgImageView = null;
    target.wallpaper = null;
    target.elementView = null;
    target.elementIcon = null;
    target.elementDef = null;
    target.special = null;
    target.LineWallpaper = null;
    target.LineElement = null;
    target.LineSpecial = null;
    target.recyclerViewElement = null;
    target.pendant = null;
    target.LinePendant = null;
    target.recyclerViewPendant = null;
    target.recyclerViewBg = null;
    target.recyclerViewSpecial = null;
    target.viewSetting = null;
    target.moreElement = null;
    target.flAd = null;

    // Each listener holds the activity through the captured target, so removing it from the view
    // breaks that link before the field is nulled.
    viewWallpaper.setOnClickListener(null);
    viewWallpaper = null;
    viewElement.setOnClickListener(null);
    viewElement = null;
    viewElementIcon.setOnClickListener(null);
    viewElementIcon = null;
    viewElementDefault.setOnClickListener(null);
    viewElementDefault = null;
    viewSpecial.setOnClickListener(null);
    viewSpecial = null;
    viewPendant.setOnClickListener(null);
    viewPendant = null;
    viewWallpaperLayout.setOnClickListener(null);
    viewWallpaperLayout = null;
    viewElementLayout.setOnClickListener(null);
    viewElementLayout = null;
    viewSpecialLayout.setOnClickListener(null);
    viewSpecialLayout = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewPendantLayout.setOnClickListener(null);
    viewPendantLayout = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSetLock.setOnClickListener(null);
    viewTvSetLock = null;
    viewTvSetWallpaper.setOnClickListener(null);
    viewTvSetWallpaper = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
  }
}
