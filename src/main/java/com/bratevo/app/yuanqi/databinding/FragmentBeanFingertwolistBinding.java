/*
 * Binds the ConstraintLayout root of the fragment_bean_fingertwolist layout to three required
 * ImageViews, finger_image_more1 to finger_image_more3. inflate builds the tree, optionally adds
 * it to a parent, and always returns bind's result for the root. bind looks up the three ids in
 * numeric order and throws on the first absent one. A returned instance therefore has all three
 * fields non-null.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class FragmentBeanFingertwolistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingerImageMore1;

  @NonNull
  public final ImageView fingerImageMore2;

  @NonNull
  public final ImageView fingerImageMore3;

  private FragmentBeanFingertwolistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerImageMore1, @NonNull ImageView fingerImageMore2,
      @NonNull ImageView fingerImageMore3) {
    this.rootView = rootView;
    this.fingerImageMore1 = fingerImageMore1;
    this.fingerImageMore2 = fingerImageMore2;
    this.fingerImageMore3 = fingerImageMore3;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeanFingertwolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeanFingertwolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the explicit addView below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bean_fingertwolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeanFingertwolistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break out of this block leaves the failing id for the
    // exception.
    missingId: {
      id = R.id.finger_image_more1;
      // The three lookups run in order 1, 2, 3, so if 2 and 3 are both absent the error names
      // finger_image_more2.
      ImageView fingerImageMore1 = rootView.findViewById(id);
      if (fingerImageMore1 == null) {
        break missingId;
      }

      id = R.id.finger_image_more2;
      ImageView fingerImageMore2 = rootView.findViewById(id);
      if (fingerImageMore2 == null) {
        break missingId;
      }

      id = R.id.finger_image_more3;
      ImageView fingerImageMore3 = rootView.findViewById(id);
      if (fingerImageMore3 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type fails
      // with ClassCastException at this point.
      return new FragmentBeanFingertwolistBinding((ConstraintLayout) rootView, fingerImageMore1,
          fingerImageMore2, fingerImageMore3);
    }
    // The numeric id is turned into its resource name so the exception text shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
