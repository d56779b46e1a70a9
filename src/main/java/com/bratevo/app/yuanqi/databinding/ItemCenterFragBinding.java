/*
 * Binds the item_center_frag layout: a ConstraintLayout root with a LinearLayout under
 * cardPreview, an ImageView under ivLock, a RoundedImageView under ivStyle and a TextView under
 * tvStyleName. inflate passes the inflated root to bind. bind resolves the four ids in order and
 * either returns the binding or throws, naming the first id that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemCenterFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout; if the layout gives cardPreview another class, bind throws
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final LinearLayout cardPreview;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RoundedImageView ivStyle;

  @NonNull
  public final TextView tvStyleName;

  private ItemCenterFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardPreview, @NonNull ImageView ivLock,
      @NonNull RoundedImageView ivStyle, @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
    this.ivLock = ivLock;
    this.ivStyle = ivStyle;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching, when asked, happens below so that
    // bind receives the item root.
    View root = inflater.inflate(R.layout.item_center_frag, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterFragBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Each lookup overwrites id before checking, so after a break id names exactly the view that
      // was not found.
      id = R.id.cardPreview;
      LinearLayout cardPreview = rootView.findViewById(id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      RoundedImageView ivStyle = rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.tvStyleName;
      TextView tvStyleName = rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      // Reached after all four views were found; the root must be a ConstraintLayout.
      return new ItemCenterFragBinding((ConstraintLayout) rootView, cardPreview, ivLock, ivStyle,
          tvStyleName);
    }
    // Yields a name ending in id/ and the entry, e.g. id/tvStyleName, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
