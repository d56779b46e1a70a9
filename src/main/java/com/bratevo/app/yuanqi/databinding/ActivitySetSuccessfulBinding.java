/*
 * Holds typed references to the views of the activity_set_successful layout, so callers can reach
 * them without doing their own ID lookups. Both inflate overloads end in bind. bind resolves
 * sixteen child views by ID under a LinearLayout root and throws a NullPointerException naming the
 * first ID it cannot find. The constructor is private and only bind calls it, so every public
 * field of a returned instance is non-null. A binding is immutable once built, but the views it
 * points to are not.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ActivitySetSuccessfulBinding implements ViewBinding {
  /**
   * Root view of the layout. bind casts whatever view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flAdd;

  @NonNull
  public final TextView head;

  /**
   * headImg to headImg3 are four distinct RoundedImageView slots, each required by its own ID.
   * Adding or removing one means changing the field, the constructor and bind together.
   */
  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final RoundedImageView headImg1;

  @NonNull
  public final RoundedImageView headImg2;

  @NonNull
  public final RoundedImageView headImg3;

  @NonNull
  public final ImageView img;

  /**
   * magicImg, magicImg1 and magicImg2 share their suffixes with magicName, magicName1 and
   * magicName2, giving three image views and three text views.
   */
  @NonNull
  public final RoundedImageView magicImg;

  @NonNull
  public final RoundedImageView magicImg1;

  @NonNull
  public final RoundedImageView magicImg2;

  @NonNull
  public final TextView magicName;

  @NonNull
  public final TextView magicName1;

  @NonNull
  public final TextView magicName2;

  @NonNull
  public final ImageView returnTop;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, which passes a non-null view for every
   * argument.
   */
  private ActivitySetSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flAdd, @NonNull TextView head, @NonNull RoundedImageView headImg,
      @NonNull RoundedImageView headImg1, @NonNull RoundedImageView headImg2,
      @NonNull RoundedImageView headImg3, @NonNull ImageView img,
      @NonNull RoundedImageView magicImg, @NonNull RoundedImageView magicImg1,
      @NonNull RoundedImageView magicImg2, @NonNull TextView magicName,
      @NonNull TextView magicName1, @NonNull TextView magicName2, @NonNull ImageView returnTop,
      @NonNull TextView text, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.head = head;
    this.headImg = headImg;
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.headImg3 = headImg3;
    this.img = img;
    this.magicImg = magicImg;
    this.magicImg1 = magicImg1;
    this.magicImg2 = magicImg2;
    this.magicName = magicName;
    this.magicName1 = magicName1;
    this.magicName2 = magicName2;
    this.returnTop = returnTop;
    this.text = text;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no LayoutParams from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type. It still returns the layout root rather than the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_set_successful, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetSuccessfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so on the first null the break leaves id
    // holding exactly the missing ID. IDs are checked in alphabetical order of their names, so if
    // head_img1 and magic_name are both absent, only head_img1 is reported.
    missingId: {
      id = R.id.fl_add;
      RelativeLayout flAdd = rootView.findViewById(id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_img;
      RoundedImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_img1;
      RoundedImageView headImg1 = rootView.findViewById(id);
      if (headImg1 == null) {
        break missingId;
      }

      id = R.id.head_img2;
      RoundedImageView headImg2 = rootView.findViewById(id);
      if (headImg2 == null) {
        break missingId;
      }

      id = R.id.head_img3;
      RoundedImageView headImg3 = rootView.findViewById(id);
      if (headImg3 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.magic_img;
      RoundedImageView magicImg = rootView.findViewById(id);
      if (magicImg == null) {
        break missingId;
      }

      id = R.id.magic_img1;
      RoundedImageView magicImg1 = rootView.findViewById(id);
      if (magicImg1 == null) {
        break missingId;
      }

      id = R.id.magic_img2;
      RoundedImageView magicImg2 = rootView.findViewById(id);
      if (magicImg2 == null) {
        break missingId;
      }

      id = R.id.magic_name;
      TextView magicName = rootView.findViewById(id);
      if (magicName == null) {
        break missingId;
      }

      id = R.id.magic_name1;
      TextView magicName1 = rootView.findViewById(id);
      if (magicName1 == null) {
        break missingId;
      }

      id = R.id.magic_name2;
      TextView magicName2 = rootView.findViewById(id);
      if (magicName2 == null) {
        break missingId;
      }

      id = R.id.return_top;
      ImageView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivitySetSuccessfulBinding((LinearLayout) rootView, flAdd, head, headImg,
          headImg1, headImg2, headImg3, img, magicImg, magicImg1, magicImg2, magicName, magicName1,
          magicName2, returnTop, text, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, for
    // example one ending in id/head_img1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
