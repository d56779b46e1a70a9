/*
 * Binds the fragment_notifications layout: a ConstraintLayout root holding an ImageView under
 * ivSwitchApp, a RecyclerView, a SmartRefreshLayout and a second ImageView under tvTitle. inflate
 * builds the tree and hands it to bind. bind checks the four ids in order and either returns a
 * binding holding the non-null views or throws with the name of the first missing id.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSwitchApp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as ImageView despite the tv prefix, so the tvTitle id must name an image view in the
   * layout or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTitle;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSwitchApp, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.ivSwitchApp = ivSwitchApp;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here, so the returned root
    // is always the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // Attaching needs a non-null parent; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.ivSwitchApp;
      ImageView ivSwitchApp = rootView.findViewById(id);
      if (ivSwitchApp == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires the view to be a
      // ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, ivSwitchApp,
          recyclerView, refreshLayout, tvTitle);
    }
    // Converts the failed id into its resource name, e.g. ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
