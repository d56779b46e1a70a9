/*
 * Butter Knife binding for AvatarDetailsActivity: it assigns avatarList and gives each of the two
 * buttons its own debouncing listener that forwards the tapped view, so onViewClicked can switch
 * on its id. The button views are stored only so unbind can detach their listeners.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.CenterRecyclerView;
import com.bratevo.app.yuanqi.R;

/**
 * Binds the avatar list and routes the back and save buttons to onViewClicked.
 */
public class AvatarDetailsActivity_ViewBinding implements Unbinder {
  private AvatarDetailsActivity target;

  /**
   * Held only so unbind can clear the back button's listener; viewChooseDown plays the same role
   * for the save button.
   */
  private View viewReturnTop;

  private View viewChooseDown;

  @UiThread
  public AvatarDetailsActivity_ViewBinding(AvatarDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarDetailsActivity_ViewBinding(final AvatarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup with a class check, so a missing id or a view that is not a
    // CenterRecyclerView stops the bind with an exception.
    target.avatarList = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarList'", CenterRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_top, "method 'onViewClicked'");
    viewReturnTop = view;
    // DebouncingOnClickListener ignores a second tap that comes before the first one has been
    // handled, so a fast double tap cannot finish the screen twice or start two saves.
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
    AvatarDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarList = null;

    // Removing the listeners means the buttons no longer reference the activity once unbinding is
    // done.
    viewReturnTop.setOnClickListener(null);
    viewReturnTop = null;
    viewChooseDown.setOnClickListener(null);
    viewChooseDown = null;
  }
}
