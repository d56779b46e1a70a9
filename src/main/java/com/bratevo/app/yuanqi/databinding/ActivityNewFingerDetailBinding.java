/*
 * Holds typed references to the views of the activity_new_finger_detail layout, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the inflate methods, which end in bind, or passes an already inflated root straight to bind.
 * bind looks up twenty-four child views by ID and throws at the first one that is absent. If all
 * are found, it hands them to the private constructor. The object keeps no other state, and its
 * final references never change after construction.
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

import com.bratevo.app.yuanqi.R;

public final class ActivityNewFingerDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Element;

  @NonNull
  public final TextView Special;

  @NonNull
  public final TextView Wallpaper;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ImageView center;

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
  public final LinearLayout llConfirmLayout;

  @NonNull
  public final RecyclerView recyclerViewBg;

  @NonNull
  public final RecyclerView recyclerViewElement;

  @NonNull
  public final RecyclerView recyclerViewSpecial;

  @NonNull
  public final RelativeLayout specialLayout;

  @NonNull
  public final TextView specialLine;

  @NonNull
  public final TextView tvCenterClick;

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

  private ActivityNewFingerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Element, @NonNull TextView Special, @NonNull TextView Wallpaper,
      @NonNull TextView btnCancel, @NonNull TextView btnCommit, @NonNull ImageView center,
      @NonNull RelativeLayout elementLayout, @NonNull TextView elementLine,
      @NonNull FrameLayout flAd, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llConfirmLayout,
      @NonNull RecyclerView recyclerViewBg, @NonNull RecyclerView recyclerViewElement,
      @NonNull RecyclerView recyclerViewSpecial, @NonNull RelativeLayout specialLayout,
      @NonNull TextView specialLine, @NonNull TextView tvCenterClick,
      @NonNull TextView tvSetWallpaper, @NonNull TextView tvSetting,
      @NonNull ConstraintLayout viewSetting, @NonNull RelativeLayout wallpaperLayout,
      @NonNull TextView wallpaperLine) {
    this.rootView = rootView;
    this.Element = Element;
    this.Special = Special;
    this.Wallpaper = Wallpaper;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.center = center;
    this.elementLayout = elementLayout;
    this.elementLine = elementLine;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
    this.llConfirmLayout = llConfirmLayout;
    this.recyclerViewBg = recyclerViewBg;
    this.recyclerViewElement = recyclerViewElement;
    this.recyclerViewSpecial = recyclerViewSpecial;
    this.specialLayout = specialLayout;
    this.specialLine = specialLine;
    this.tvCenterClick = tvCenterClick;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvSetting = tvSetting;
    this.viewSetting = viewSetting;
    this.wallpaperLayout = wallpaperLayout;
    this.wallpaperLine = wallpaperLine;
  }

  /**
   * Returns the same view object that was passed to bind, only with the narrower ConstraintLayout
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes in the XML are not applied to it.
   */
  @NonNull
  public static ActivityNewFingerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFingerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attach is always false. The inflater can then
    // create LayoutParams that match the parent's type without adding the view, and attachment,
    // when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_finger_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root takes the same lookup path as a caller that inflated the
    // layout some other way.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order; findViewById searches rootView and
   * its descendants. Its generic result is cast to each local's declared type, so a view of the
   * wrong class fails with ClassCastException rather than the NullPointerException at the end.
   */
  @NonNull
  public static ActivityNewFingerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so after a break it still holds the ID that was not
    // found. Java allows the label and the later String local to share the name missingId.
    missingId: {
      id = R.id.Element;
      TextView Element = rootView.findViewById(id);
      if (Element == null) {
        break missingId;
      }

      id = R.id.Special;
      TextView Special = rootView.findViewById(id);
      if (Special == null) {
        break missingId;
      }

      // Example: if Element and Special are found but Wallpaper is not, control leaves the block
      // with id equal to R.id.Wallpaper, and any later views that are also absent go unreported.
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

      id = R.id.center;
      ImageView center = rootView.findViewById(id);
      if (center == null) {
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

      id = R.id.ll_confirm_layout;
      LinearLayout llConfirmLayout = rootView.findViewById(id);
      if (llConfirmLayout == null) {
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

      id = R.id.tvCenterClick;
      TextView tvCenterClick = rootView.findViewById(id);
      if (tvCenterClick == null) {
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

      // Reached only when all twenty-four lookups succeeded. The cast requires rootView itself to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityNewFingerDetailBinding((ConstraintLayout) rootView, Element, Special,
          Wallpaper, btnCancel, btnCommit, center, elementLayout, elementLine, flAd, ivBack, ivBg,
          llBottom, llConfirmLayout, recyclerViewBg, recyclerViewElement, recyclerViewSpecial,
          specialLayout, specialLine, tvCenterClick, tvSetWallpaper, tvSetting, viewSetting,
          wallpaperLayout, wallpaperLine);
    }
    // Turns the numeric ID kept from the failed lookup into its full resource name, so the message
    // names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is named, so after adding that view a rerun may
    // report the next absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
