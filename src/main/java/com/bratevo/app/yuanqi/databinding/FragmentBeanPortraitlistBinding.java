/*
 * Binds the LinearLayout root of the fragment_bean_portraitlist layout to its one required child,
 * portraitImage, a RoundedImageView. inflate builds the tree, optionally attaches it to a parent,
 * and hands the root to bind. bind throws naming portrait_image if that view is absent, so a built
 * instance always holds a non-null image.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class FragmentBeanPortraitlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView portraitImage;

  private FragmentBeanPortraitlistBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView portraitImage) {
    this.rootView = rootView;
    this.portraitImage = portraitImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeanPortraitlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeanPortraitlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added to it below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bean_portraitlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeanPortraitlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, reaching the code after this block always means portrait_image was absent.
    missingId: {
      id = R.id.portrait_image;
      // The search covers rootView and all its descendants. A view with this id that is not a
      // RoundedImageView throws ClassCastException here.
      RoundedImageView portraitImage = rootView.findViewById(id);
      if (portraitImage == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentBeanPortraitlistBinding((LinearLayout) rootView, portraitImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
