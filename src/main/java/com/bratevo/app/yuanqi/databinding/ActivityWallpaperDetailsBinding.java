/*
 * Holds typed references into the wallpaper details layout, a PercentRelativeLayout root with text
 * labels, two LinearLayout groups, an ImageView and a CenterRecyclerView. inflate turns
 * R.layout.activity_wallpaper_details into a view tree, and bind resolves eleven IDs against it
 * one after another, passing the results to the private constructor. Field names are camelCase
 * forms of snake_case IDs, for example chooseDown for R.id.choose_down, so a search by field name
 * will not match the XML ID directly. Any absent ID aborts the whole binding.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.CenterRecyclerView;
import com.bratevo.app.yuanqi.R;

public final class ActivityWallpaperDetailsBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView centerInParent;

  @NonNull
  public final TextView chooseDown;

  @NonNull
  public final TextView chooseScreen;

  @NonNull
  public final TextView chooseWallpaper;

  @NonNull
  public final TextView imgIndex;

  @NonNull
  public final LinearLayout page;

  @NonNull
  public final ImageView returnTop;

  @NonNull
  public final LinearLayout special;

  @NonNull
  public final TextView specialText;

  @NonNull
  public final TextView specialTitle;

  @NonNull
  public final CenterRecyclerView wallpaperImg;

  private ActivityWallpaperDetailsBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView centerInParent, @NonNull TextView chooseDown,
      @NonNull TextView chooseScreen, @NonNull TextView chooseWallpaper, @NonNull TextView imgIndex,
      @NonNull LinearLayout page, @NonNull ImageView returnTop, @NonNull LinearLayout special,
      @NonNull TextView specialText, @NonNull TextView specialTitle,
      @NonNull CenterRecyclerView wallpaperImg) {
    this.rootView = rootView;
    this.centerInParent = centerInParent;
    this.chooseDown = chooseDown;
    this.chooseScreen = chooseScreen;
    this.chooseWallpaper = chooseWallpaper;
    this.imgIndex = imgIndex;
    this.page = page;
    this.returnTop = returnTop;
    this.special = special;
    this.specialText = specialText;
    this.specialTitle = specialTitle;
    this.wallpaperImg = wallpaperImg;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout parameters;
    // attaching is done below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding bind(@NonNull View rootView) {
    // Reused for every lookup; its value at the moment of a break is what the exception reports.
    int id;
    missingId: {
      // The generic findViewById result is cast at assignment, so the view carrying this ID must
      // be a TextView or a ClassCastException is thrown.
      id = R.id.centerInParent;
      TextView centerInParent = rootView.findViewById(id);
      if (centerInParent == null) {
        break missingId;
      }

      id = R.id.choose_down;
      TextView chooseDown = rootView.findViewById(id);
      if (chooseDown == null) {
        break missingId;
      }

      id = R.id.choose_screen;
      TextView chooseScreen = rootView.findViewById(id);
      if (chooseScreen == null) {
        break missingId;
      }

      id = R.id.choose_wallpaper;
      TextView chooseWallpaper = rootView.findViewById(id);
      if (chooseWallpaper == null) {
        break missingId;
      }

      id = R.id.img_index;
      TextView imgIndex = rootView.findViewById(id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.page;
      LinearLayout page = rootView.findViewById(id);
      if (page == null) {
        break missingId;
      }

      id = R.id.return_top;
      ImageView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      id = R.id.special;
      LinearLayout special = rootView.findViewById(id);
      if (special == null) {
        break missingId;
      }

      id = R.id.special_text;
      TextView specialText = rootView.findViewById(id);
      if (specialText == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = rootView.findViewById(id);
      if (specialTitle == null) {
        break missingId;
      }

      // Last lookup; only when all eleven views are found does control reach the constructor call.
      id = R.id.wallpaper_img;
      CenterRecyclerView wallpaperImg = rootView.findViewById(id);
      if (wallpaperImg == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another type fails here, after every lookup has
      // passed.
      return new ActivityWallpaperDetailsBinding((PercentRelativeLayout) rootView, centerInParent,
          chooseDown, chooseScreen, chooseWallpaper, imgIndex, page, returnTop, special, specialText,
          specialTitle, wallpaperImg);
    }
    // For example, if R.id.special_text is missing, the eight lookups before it succeed, id stays
    // R.id.special_text, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
