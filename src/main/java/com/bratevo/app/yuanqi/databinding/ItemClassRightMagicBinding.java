/*
 * Binds the item_class_right_magic layout: a ConstraintLayout root with a preview container, a
 * style image and a style-name text. inflate creates the tree and passes its root to bind. bind
 * resolves the three children by id in a fixed order and returns a binding holding all of them, or
 * throws on the first one absent.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemClassRightMagicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 预览卡片容器。
   */
  @NonNull
  public final LinearLayout cardPreview;

  /**
   * Resolved from R.id.ivStyle. The matching view in the layout must be a RoundedImageView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivStyle;

  /**
   * 魔法风格名称文本。
   */
  @NonNull
  public final TextView tvStyleName;

  private ItemClassRightMagicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardPreview, @NonNull RoundedImageView ivStyle,
      @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
    this.ivStyle = ivStyle;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassRightMagicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassRightMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens on the next lines, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_class_right_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassRightMagicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cardPreview, ivStyle, tvStyleName and stop at the first null. If
    // both ivStyle and tvStyleName are absent, the message names only ivStyle.
    missingId: {
      id = R.id.cardPreview;
      LinearLayout cardPreview = rootView.findViewById(id);
      if (cardPreview == null) {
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

      return new ItemClassRightMagicBinding((ConstraintLayout) rootView, cardPreview, ivStyle,
          tvStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
