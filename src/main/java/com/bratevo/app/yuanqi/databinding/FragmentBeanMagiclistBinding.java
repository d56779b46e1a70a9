/*
 * Binds the LinearLayout root of the fragment_bean_magiclist layout to two required children:
 * magicImg, a RoundedImageView, and magicText, a TextView. inflate builds the tree, optionally
 * attaches it, and passes the root to bind. bind looks up magic_img, then magic_text, and throws
 * naming the first absent id.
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

public final class FragmentBeanMagiclistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView magicImg;

  @NonNull
  public final TextView magicText;

  private FragmentBeanMagiclistBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView magicImg, @NonNull TextView magicText) {
    this.rootView = rootView;
    this.magicImg = magicImg;
    this.magicText = magicText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeanMagiclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeanMagiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params unless attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bean_magiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeanMagiclistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, a break leaves the failing id for the message
    // below the block.
    missingId: {
      id = R.id.magic_img;
      // A view under magic_img of a type other than RoundedImageView throws ClassCastException
      // instead of being reported as missing.
      RoundedImageView magicImg = rootView.findViewById(id);
      if (magicImg == null) {
        break missingId;
      }

      id = R.id.magic_text;
      // R.id.magic_text is one app-wide constant, so this lookup uses the same id as any other
      // layout declaring magic_text.
      TextView magicText = rootView.findViewById(id);
      if (magicText == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a non-LinearLayout root fails here.
      return new FragmentBeanMagiclistBinding((LinearLayout) rootView, magicImg, magicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
