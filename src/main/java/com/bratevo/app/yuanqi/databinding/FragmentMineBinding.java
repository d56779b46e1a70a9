/*
 * Inflates the fragment_mine layout and binds its ScrollView root plus fifteen child views, text
 * views, plain image views and RoundedImageView instances, to public final fields. Both inflate
 * overloads pass the inflated root to bind, which is also the entry point for a view inflated
 * elsewhere. bind resolves the ids one after another and stops at the first one missing, so a
 * layout change that drops or renames any of these ids fails at bind time with the id in the
 * message, not later when a field is read.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, which is what a fragment hands back as its content
   * view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView disappear;

  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final TextView opinion;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView stopScreen;

  @NonNull
  public final TextView stopWallpaper;

  @NonNull
  public final TextView tvMxkt;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView videoFinger;

  @NonNull
  public final ImageView videoFingerBegin;

  @NonNull
  public final RoundedImageView videoRoll;

  @NonNull
  public final ImageView videoRollBegin;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull TextView disappear,
      @NonNull RoundedImageView headImg, @NonNull TextView opinion, @NonNull TextView privacy,
      @NonNull TextView qq, @NonNull TextView stopScreen, @NonNull TextView stopWallpaper,
      @NonNull TextView tvMxkt, @NonNull TextView update, @NonNull TextView user,
      @NonNull TextView userName, @NonNull RoundedImageView videoFinger,
      @NonNull ImageView videoFingerBegin, @NonNull RoundedImageView videoRoll,
      @NonNull ImageView videoRollBegin) {
    this.rootView = rootView;
    this.disappear = disappear;
    this.headImg = headImg;
    this.opinion = opinion;
    this.privacy = privacy;
    this.qq = qq;
    this.stopScreen = stopScreen;
    this.stopWallpaper = stopWallpaper;
    this.tvMxkt = tvMxkt;
    this.update = update;
    this.user = user;
    this.userName = userName;
    this.videoFinger = videoFinger;
    this.videoFingerBegin = videoFingerBegin;
    this.videoRoll = videoRoll;
    this.videoRollBegin = videoRollBegin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false; the view comes back
   * detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so that the returned view is the layout root;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When true, parent must not be null; the @Nullable annotation covers only the case where the
    // flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ScrollView from fragment_mine; another root type fails at the cast in the
   * constructor call with ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.disappear;
      // The declared type of each local sets the implicit cast of the generic findViewById, so a
      // view of a different class under this id throws ClassCastException instead of taking the
      // missingId break.
      TextView disappear = rootView.findViewById(id);
      if (disappear == null) {
        break missingId;
      }

      id = R.id.head_img;
      // headImg, videoFinger and videoRoll must be RoundedImageView in the layout, while the two
      // *_begin views only need to be ImageView.
      RoundedImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.opinion;
      TextView opinion = rootView.findViewById(id);
      if (opinion == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.stop_screen;
      TextView stopScreen = rootView.findViewById(id);
      if (stopScreen == null) {
        break missingId;
      }

      id = R.id.stop_wallpaper;
      TextView stopWallpaper = rootView.findViewById(id);
      if (stopWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_mxkt;
      TextView tvMxkt = rootView.findViewById(id);
      if (tvMxkt == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_finger;
      RoundedImageView videoFinger = rootView.findViewById(id);
      if (videoFinger == null) {
        break missingId;
      }

      id = R.id.video_finger_begin;
      ImageView videoFingerBegin = rootView.findViewById(id);
      if (videoFingerBegin == null) {
        break missingId;
      }

      id = R.id.video_roll;
      RoundedImageView videoRoll = rootView.findViewById(id);
      if (videoRoll == null) {
        break missingId;
      }

      id = R.id.video_roll_begin;
      ImageView videoRollBegin = rootView.findViewById(id);
      if (videoRollBegin == null) {
        break missingId;
      }

      // Reached once all fifteen views were found.
      return new FragmentMineBinding((ScrollView) rootView, disappear, headImg, opinion, privacy,
          qq, stopScreen, stopWallpaper, tvMxkt, update, user, userName, videoFinger,
          videoFingerBegin, videoRoll, videoRollBegin);
    }
    // The resource name of the id that failed, e.g. one ending in id/video_roll_begin, goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
