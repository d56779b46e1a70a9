/*
 * Holds typed references to the views of the activity_new_roll_icon layout, including one custom
 * CollisionView from the jmecore module. The inflate methods inflate that layout and pass the root
 * to bind; callers holding a root they inflated themselves can call bind directly. bind checks
 * thirty-one IDs one after another, stops at the first view it cannot find and throws with that
 * ID's resource name. If all are present, it builds the object through the private constructor.
 * After that, every field is final and non-null, and the object keeps no other state.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.jmecore.j2d.CollisionView;
import com.bratevo.app.yuanqi.R;

public final class ActivityNewRollIconBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot. It must be a ConstraintLayout,
   * because bind casts the received root to that type after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Element;

  @NonNull
  public final TextView Pendant;

  @NonNull
  public final TextView PendantLine;

  @NonNull
  public final TextView Special;

  @NonNull
  public final TextView Wallpaper;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCommit;

  /**
   * Looked up by cl_confirm_layout and typed ConstraintLayout, so that view must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout clConfirmLayout;

  /**
   * Typed as com.bratevo.app.jmecore.j2d.CollisionView. The view in the layout with this ID must be
   * that class or a subclass, or the assignment in bind() fails with ClassCastException.
   */
  @NonNull
  public final CollisionView collisionView;

  @NonNull
  public final TextView elementDefault;

  @NonNull
  public final TextView elementIcon;

  @NonNull
  public final RelativeLayout elementLayout;

  @NonNull
  public final TextView elementLine;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout moreElement;

  @NonNull
  public final RelativeLayout pendantLayout;

  @NonNull
  public final RecyclerView recyclerViewBg;

  @NonNull
  public final RecyclerView recyclerViewElement;

  @NonNull
  public final RecyclerView recyclerViewPendant;

  @NonNull
  public final RecyclerView recyclerViewSpecial;

  @NonNull
  public final RelativeLayout specialLayout;

  @NonNull
  public final TextView specialLine;

  @NonNull
  public final TextView tvSetLock;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ConstraintLayout viewSetting;

  @NonNull
  public final RelativeLayout wallpaperLayout;

  @NonNull
  public final TextView wallpaperLine;

  private ActivityNewRollIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Element, @NonNull TextView Pendant, @NonNull TextView PendantLine,
      @NonNull TextView Special, @NonNull TextView Wallpaper, @NonNull TextView btnCancel,
      @NonNull TextView btnCommit, @NonNull ConstraintLayout clConfirmLayout,
      @NonNull CollisionView collisionView, @NonNull TextView elementDefault,
      @NonNull TextView elementIcon, @NonNull RelativeLayout elementLayout,
      @NonNull TextView elementLine, @NonNull FrameLayout flAd, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull LinearLayout llBottom, @NonNull LinearLayout moreElement,
      @NonNull RelativeLayout pendantLayout, @NonNull RecyclerView recyclerViewBg,
      @NonNull RecyclerView recyclerViewElement, @NonNull RecyclerView recyclerViewPendant,
      @NonNull RecyclerView recyclerViewSpecial, @NonNull RelativeLayout specialLayout,
      @NonNull TextView specialLine, @NonNull TextView tvSetLock,
      @NonNull TextView tvSetWallpaper, @NonNull TextView tvSetting,
      @NonNull ConstraintLayout viewSetting, @NonNull RelativeLayout wallpaperLayout,
      @NonNull TextView wallpaperLine) {
    this.rootView = rootView;
    this.Element = Element;
    this.Pendant = Pendant;
    this.PendantLine = PendantLine;
    this.Special = Special;
    this.Wallpaper = Wallpaper;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.clConfirmLayout = clConfirmLayout;
    this.collisionView = collisionView;
    this.elementDefault = elementDefault;
    this.elementIcon = elementIcon;
    this.elementLayout = elementLayout;
    this.elementLine = elementLine;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
    this.moreElement = moreElement;
    this.pendantLayout = pendantLayout;
    this.recyclerViewBg = recyclerViewBg;
    this.recyclerViewElement = recyclerViewElement;
    this.recyclerViewPendant = recyclerViewPendant;
    this.recyclerViewSpecial = recyclerViewSpecial;
    this.specialLayout = specialLayout;
    this.specialLine = specialLine;
    this.tvSetLock = tvSetLock;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvSetting = tvSetting;
    this.viewSetting = viewSetting;
    this.wallpaperLayout = wallpaperLayout;
    this.wallpaperLine = wallpaperLine;
  }

  /**
   * Returns the view bind was given, typed as ConstraintLayout, with no lookup or copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. The root therefore gets no
   * LayoutParams built from its XML layout_ attributes.
   */
  @NonNull
  public static ActivityNewRollIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRollIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can produce LayoutParams of the parent's kind.
    // The attach flag is always false here, and the real attachment happens in the next step if
    // requested.
    View root = inflater.inflate(R.layout.activity_new_roll_icon, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and externally supplied roots go through the same bind checks.
    return bind(root);
  }

  /**
   * Checks each required ID against rootView and its descendants in the order written.
   * findViewById is generic, so each result is cast to its local's type, and a view of another
   * class under an expected ID throws ClassCastException at that line.
   */
  @NonNull
  public static ActivityNewRollIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and not touched after a miss. At the break it therefore
    // names the view that was not found, which the code after the block reads.
    missingId: {
      id = R.id.Element;
      TextView Element = rootView.findViewById(id);
      if (Element == null) {
        break missingId;
      }

      id = R.id.Pendant;
      TextView Pendant = rootView.findViewById(id);
      if (Pendant == null) {
        break missingId;
      }

      // The resource ID is Pendant_line while the field is PendantLine: underscores are dropped
      // and the following letter is upper-cased, as with btn_cancel and btnCancel.
      id = R.id.Pendant_line;
      TextView PendantLine = rootView.findViewById(id);
      if (PendantLine == null) {
        break missingId;
      }

      id = R.id.Special;
      TextView Special = rootView.findViewById(id);
      if (Special == null) {
        break missingId;
      }

      id = R.id.Wallpaper;
      TextView Wallpaper = rootView.findViewById(id);
      if (Wallpaper == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_confirm_layout;
      ConstraintLayout clConfirmLayout = rootView.findViewById(id);
      if (clConfirmLayout == null) {
        break missingId;
      }

      // This is the ninth lookup, so a missing collision_view is reported only when the eight IDs
      // before it are all present.
      id = R.id.collision_view;
      CollisionView collisionView = rootView.findViewById(id);
      if (collisionView == null) {
        break missingId;
      }

      id = R.id.element_default;
      TextView elementDefault = rootView.findViewById(id);
      if (elementDefault == null) {
        break missingId;
      }

      id = R.id.element_icon;
      TextView elementIcon = rootView.findViewById(id);
      if (elementIcon == null) {
        break missingId;
      }

      id = R.id.element_layout;
      RelativeLayout elementLayout = rootView.findViewById(id);
      if (elementLayout == null) {
        break missingId;
      }

      id = R.id.element_line;
      TextView elementLine = rootView.findViewById(id);
      if (elementLine == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // more_element must be a LinearLayout; a layout that places a different container under this
      // ID fails here with ClassCastException.
      id = R.id.more_element;
      LinearLayout moreElement = rootView.findViewById(id);
      if (moreElement == null) {
        break missingId;
      }

      id = R.id.pendant_layout;
      RelativeLayout pendantLayout = rootView.findViewById(id);
      if (pendantLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewBg;
      RecyclerView recyclerViewBg = rootView.findViewById(id);
      if (recyclerViewBg == null) {
        break missingId;
      }

      id = R.id.recyclerViewElement;
      RecyclerView recyclerViewElement = rootView.findViewById(id);
      if (recyclerViewElement == null) {
        break missingId;
      }

      id = R.id.recyclerViewPendant;
      RecyclerView recyclerViewPendant = rootView.findViewById(id);
      if (recyclerViewPendant == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpecial;
      RecyclerView recyclerViewSpecial = rootView.findViewById(id);
      if (recyclerViewSpecial == null) {
        break missingId;
      }

      id = R.id.special_layout;
      RelativeLayout specialLayout = rootView.findViewById(id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.special_line;
      TextView specialLine = rootView.findViewById(id);
      if (specialLine == null) {
        break missingId;
      }

      id = R.id.tvSetLock;
      TextView tvSetLock = rootView.findViewById(id);
      if (tvSetLock == null) {
        break missingId;
      }

      id = R.id.tvSetWallpaper;
      TextView tvSetWallpaper = rootView.findViewById(id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      ConstraintLayout viewSetting = rootView.findViewById(id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.wallpaper_layout;
      RelativeLayout wallpaperLayout = rootView.findViewById(id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_line;
      TextView wallpaperLine = rootView.findViewById(id);
      if (wallpaperLine == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups returned non-null. The cast of rootView throws
      // ClassCastException if the top of the layout is not a ConstraintLayout.
      return new ActivityNewRollIconBinding((ConstraintLayout) rootView, Element, Pendant,
          PendantLine, Special, Wallpaper, btnCancel, btnCommit, clConfirmLayout, collisionView,
          elementDefault, elementIcon, elementLayout, elementLine, flAd, ivBack, ivBg, llBottom,
          moreElement, pendantLayout, recyclerViewBg, recyclerViewElement, recyclerViewPendant,
          recyclerViewSpecial, specialLayout, specialLine, tvSetLock, tvSetWallpaper, tvSetting,
          viewSetting, wallpaperLayout, wallpaperLine);
    }
    // Resolves the ID held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if collision_view and tvSetLock are both absent, the message names only the
    // collision_view ID, because it comes first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
