/*
 * Binds the LinearLayout root of the fragment_bean_fingerlist layout to two required children:
 * magic, a RoundedImageView, and magicText, a TextView. inflate builds the tree, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up magic first and magic_text
 * second, and throws naming the first absent one.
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

public final class FragmentBeanFingerlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView magic;

  @NonNull
  public final TextView magicText;

  private FragmentBeanFingerlistBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView magic, @NonNull TextView magicText) {
    this.rootView = rootView;
    this.magic = magic;
    this.magicText = magicText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeanFingerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeanFingerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params unless attachToParent is true, in which case parent
    // must be non-null and gets the root added.
    View root = inflater.inflate(R.layout.fragment_bean_fingerlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeanFingerlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so after a break the message names exactly the missing view.
    missingId: {
      id = R.id.magic;
      // A view with this id that is not a RoundedImageView fails here with ClassCastException
      // rather than the missing-view error.
      RoundedImageView magic = rootView.findViewById(id);
      if (magic == null) {
        break missingId;
      }

      id = R.id.magic_text;
      TextView magicText = rootView.findViewById(id);
      if (magicText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentBeanFingerlistBinding((LinearLayout) rootView, magic, magicText);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
