/*
 * Finds the wallpaper details screen's list, title, text, index and page views in a root view and
 * stores them in the activity. Four views send taps to the activity's onViewClicked through
 * debouncing listeners. Every lookup is required and throws, quoting the field or method, when the
 * view is absent or of the wrong type. unbind reverses all of it once and throws if called again.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.CenterRecyclerView;
import com.bratevo.app.yuanqi.R;

/**
 * Binds the wallpaper list, topic texts and page index; back and the actions go to onViewClicked.
 */
public class WallpaperDetailsActivity_ViewBinding implements Unbinder {
  private WallpaperDetailsActivity target;

  /**
   * The four click sources, held only so unbind can detach them.
   */
  private View viewReturnTop;

  private View viewChooseWallpaper;

  private View viewChooseScreen;

  private View viewChooseDown;

  @UiThread
  public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target) {
    // Uses the decor view as root, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WallpaperDetailsActivity_ViewBinding(final WallpaperDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Cast to CenterRecyclerView, so the layout must use that class for this id or the cast check
    // throws.
    target.wallpaperList = Utils.findRequiredViewAsType(source, R.id.wallpaper_img, "field 'wallpaperList'", CenterRecyclerView.class);
    target.specialTitle = Utils.findRequiredViewAsType(source, R.id.special_title, "field 'specialTitle'", TextView.class);
    target.specialText = Utils.findRequiredViewAsType(source, R.id.special_text, "field 'specialText'", TextView.class);
    target.imageIndex = Utils.findRequiredViewAsType(source, R.id.img_index, "field 'imageIndex'", TextView.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", LinearLayout.class);
    // return_top and the three choose views share onViewClicked; the clicked view passed in is the
    // only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.return_top, "method 'onViewClicked'");
    viewReturnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_wallpaper, "method 'onViewClicked'");
    viewChooseWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_screen, "method 'onViewClicked'");
    viewChooseScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_down, "method 'onViewClicked'");
    viewChooseDown = view;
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
    WallpaperDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released; the listeners are detached next
    // because each captures the activity.
    target.wallpaperList = null;
    target.specialTitle = null;
    target.specialText = null;
    target.imageIndex = null;
    target.page = null;

    viewReturnTop.setOnClickListener(null);
    viewReturnTop = null;
    viewChooseWallpaper.setOnClickListener(null);
    viewChooseWallpaper = null;
    viewChooseScreen.setOnClickListener(null);
    viewChooseScreen = null;
    viewChooseDown.setOnClickListener(null);
    viewChooseDown = null;
  }
}
