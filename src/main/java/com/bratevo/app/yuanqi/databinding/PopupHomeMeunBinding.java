/*
 * Binds the popup_home_meun layout, a ConstraintLayout root with three CheckBoxes and three
 * TextViews. Both inflate overloads lead into bind, which looks up the six ids in a fixed order,
 * cbFingerSwitch first and weightScreenSetting last. It throws a NullPointerException with the
 * resource name of the first id that is absent. A returned binding therefore always holds six
 * non-null views plus the root.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class PopupHomeMeunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFingerSwitch;

  @NonNull
  public final CheckBox cbIconSwitch;

  @NonNull
  public final CheckBox cbWeightSwitch;

  @NonNull
  public final TextView iconRoll;

  /**
   * Found under the title_dashboard id; the field uses its camel-case form.
   */
  @NonNull
  public final TextView titleDashboard;

  @NonNull
  public final TextView weightScreenSetting;

  private PopupHomeMeunBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFingerSwitch, @NonNull CheckBox cbIconSwitch,
      @NonNull CheckBox cbWeightSwitch, @NonNull TextView iconRoll,
      @NonNull TextView titleDashboard, @NonNull TextView weightScreenSetting) {
    this.rootView = rootView;
    this.cbFingerSwitch = cbFingerSwitch;
    this.cbIconSwitch = cbIconSwitch;
    this.cbWeightSwitch = cbWeightSwitch;
    this.iconRoll = iconRoll;
    this.titleDashboard = titleDashboard;
    this.weightScreenSetting = weightScreenSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeMeunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeMeunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the popup root rather than the parent. The optional
    // addView comes after and requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_home_meun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeMeunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbFingerSwitch;
      CheckBox cbFingerSwitch = rootView.findViewById(id);
      if (cbFingerSwitch == null) {
        break missingId;
      }

      id = R.id.cbIconSwitch;
      CheckBox cbIconSwitch = rootView.findViewById(id);
      if (cbIconSwitch == null) {
        break missingId;
      }

      id = R.id.cbWeightSwitch;
      CheckBox cbWeightSwitch = rootView.findViewById(id);
      if (cbWeightSwitch == null) {
        break missingId;
      }

      id = R.id.iconRoll;
      TextView iconRoll = rootView.findViewById(id);
      if (iconRoll == null) {
        break missingId;
      }

      id = R.id.title_dashboard;
      TextView titleDashboard = rootView.findViewById(id);
      if (titleDashboard == null) {
        break missingId;
      }

      id = R.id.weightScreenSetting;
      TextView weightScreenSetting = rootView.findViewById(id);
      if (weightScreenSetting == null) {
        break missingId;
      }

      // The root is cast only on the success path; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new PopupHomeMeunBinding((ConstraintLayout) rootView, cbFingerSwitch, cbIconSwitch,
          cbWeightSwitch, iconRoll, titleDashboard, weightScreenSetting);
    }
    // Example: with cbIconSwitch missing, id holds R.id.cbIconSwitch at the break and the later
    // four ids are never tried. The message therefore ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
