/*
 * Binds the item_list_special layout, a LinearLayout root with a RoundedImageView and two
 * TextViews. inflate creates the tree and delegates to bind. bind resolves the image, description
 * and title by id in that order and returns the binding, or throws on the first one absent.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemListSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 专题封面图。
   */
  @NonNull
  public final RoundedImageView specialImg;

  /**
   * 专题描述文本。
   */
  @NonNull
  public final TextView specialText;

  /**
   * 专题标题文本。
   */
  @NonNull
  public final TextView specialTitle;

  private ItemListSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView specialImg, @NonNull TextView specialText,
      @NonNull TextView specialTitle) {
    this.rootView = rootView;
    this.specialImg = specialImg;
    this.specialText = specialText;
    this.specialTitle = specialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; it is added to parent on the next lines only when
    // requested, so parent cannot be null then.
    View root = inflater.inflate(R.layout.item_list_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Snake-case ids map to the camel-case fields: special_img to specialImg, special_text to
      // specialText, special_title to specialTitle. The first null ends the search, and that id is
      // reported.
      id = R.id.special_img;
      RoundedImageView specialImg = rootView.findViewById(id);
      if (specialImg == null) {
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

      // Succeeds only when the given view is a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemListSpecialBinding((LinearLayout) rootView, specialImg, specialText,
          specialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
