/*
 * Gives typed access to the views of the activity_special layout: a RelativeLayout root and 38
 * required child views, most of them RoundedImageView and TextView slots in numbered groups.
 * Callers either inflate through one of the two inflate overloads or hand an existing view to
 * bind. Both paths end in bind, which resolves every ID in turn and throws a NullPointerException
 * naming the first one that is absent. Because the constructor is private and only bind calls it,
 * each field of a returned binding is non-null and fixed for its lifetime.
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

public final class ActivitySpecialBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts its argument to RelativeLayout, so this
   * binding does not fit a layout whose top element is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * finger, guess, head, magic and wallpaper are plain TextViews found directly by their own IDs.
   * They are separate from the special_-prefixed views that share part of their names.
   */
  @NonNull
  public final TextView finger;

  @NonNull
  public final TextView guess;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView magic;

  /**
   * Looked up with R.id.return_top, the same ID constant the other bindings in this package use.
   * The search runs only inside this root, so it finds this layout's own view.
   */
  @NonNull
  public final ImageView returnTop;

  /**
   * specialFinger to specialFinger3 line up by suffix with specialFingerText to
   * specialFingerText3: four images and four texts, numbered from no suffix up to 3.
   */
  @NonNull
  public final RoundedImageView specialFinger;

  @NonNull
  public final RoundedImageView specialFinger1;

  @NonNull
  public final RoundedImageView specialFinger2;

  @NonNull
  public final RoundedImageView specialFinger3;

  @NonNull
  public final TextView specialFingerText;

  @NonNull
  public final TextView specialFingerText1;

  @NonNull
  public final TextView specialFingerText2;

  @NonNull
  public final TextView specialFingerText3;

  /**
   * The guess group has two each of image, text and title views. The unsuffixed name is the first
   * of each pair and the suffix 1 the second.
   */
  @NonNull
  public final RoundedImageView specialGuessImg;

  @NonNull
  public final RoundedImageView specialGuessImg1;

  @NonNull
  public final TextView specialGuessText;

  @NonNull
  public final TextView specialGuessText1;

  @NonNull
  public final TextView specialGuessTitle;

  @NonNull
  public final TextView specialGuessTitle1;

  /**
   * specialHead has four numbered slots. Unlike the finger, magic and guess groups, it has no
   * matching TextViews in this binding.
   */
  @NonNull
  public final RoundedImageView specialHead;

  @NonNull
  public final RoundedImageView specialHead1;

  @NonNull
  public final RoundedImageView specialHead2;

  @NonNull
  public final RoundedImageView specialHead3;

  @NonNull
  public final RoundedImageView specialImg;

  /**
   * specialList and specialList1 are the only LinearLayout fields and are bound as containers.
   * Anything added to them at run time is not tracked by this class.
   */
  @NonNull
  public final LinearLayout specialList;

  @NonNull
  public final LinearLayout specialList1;

  /**
   * specialMagic has three image slots, matched by suffix with specialMagicText to
   * specialMagicText2.
   */
  @NonNull
  public final RoundedImageView specialMagic;

  @NonNull
  public final RoundedImageView specialMagic1;

  @NonNull
  public final RoundedImageView specialMagic2;

  @NonNull
  public final TextView specialMagicText;

  @NonNull
  public final TextView specialMagicText1;

  @NonNull
  public final TextView specialMagicText2;

  @NonNull
  public final TextView specialText;

  @NonNull
  public final TextView specialTitle;

  /**
   * specialWallpaper to specialWallpaper2 are three image slots with no text views of their own.
   * The wallpaper field is a separate TextView.
   */
  @NonNull
  public final RoundedImageView specialWallpaper;

  @NonNull
  public final RoundedImageView specialWallpaper1;

  @NonNull
  public final RoundedImageView specialWallpaper2;

  @NonNull
  public final TextView wallpaper;

  /**
   * Takes the root plus all 38 views in the same order bind finds them. Any change to the field
   * list must be mirrored in this parameter list and in the call at the end of bind.
   */
  private ActivitySpecialBinding(@NonNull RelativeLayout rootView, @NonNull TextView finger,
      @NonNull TextView guess, @NonNull TextView head, @NonNull TextView magic,
      @NonNull ImageView returnTop, @NonNull RoundedImageView specialFinger,
      @NonNull RoundedImageView specialFinger1, @NonNull RoundedImageView specialFinger2,
      @NonNull RoundedImageView specialFinger3, @NonNull TextView specialFingerText,
      @NonNull TextView specialFingerText1, @NonNull TextView specialFingerText2,
      @NonNull TextView specialFingerText3, @NonNull RoundedImageView specialGuessImg,
      @NonNull RoundedImageView specialGuessImg1, @NonNull TextView specialGuessText,
      @NonNull TextView specialGuessText1, @NonNull TextView specialGuessTitle,
      @NonNull TextView specialGuessTitle1, @NonNull RoundedImageView specialHead,
      @NonNull RoundedImageView specialHead1, @NonNull RoundedImageView specialHead2,
      @NonNull RoundedImageView specialHead3, @NonNull RoundedImageView specialImg,
      @NonNull LinearLayout specialList, @NonNull LinearLayout specialList1,
      @NonNull RoundedImageView specialMagic, @NonNull RoundedImageView specialMagic1,
      @NonNull RoundedImageView specialMagic2, @NonNull TextView specialMagicText,
      @NonNull TextView specialMagicText1, @NonNull TextView specialMagicText2,
      @NonNull TextView specialText, @NonNull TextView specialTitle,
      @NonNull RoundedImageView specialWallpaper, @NonNull RoundedImageView specialWallpaper1,
      @NonNull RoundedImageView specialWallpaper2, @NonNull TextView wallpaper) {
    this.rootView = rootView;
    this.finger = finger;
    this.guess = guess;
    this.head = head;
    this.magic = magic;
    this.returnTop = returnTop;
    this.specialFinger = specialFinger;
    this.specialFinger1 = specialFinger1;
    this.specialFinger2 = specialFinger2;
    this.specialFinger3 = specialFinger3;
    this.specialFingerText = specialFingerText;
    this.specialFingerText1 = specialFingerText1;
    this.specialFingerText2 = specialFingerText2;
    this.specialFingerText3 = specialFingerText3;
    this.specialGuessImg = specialGuessImg;
    this.specialGuessImg1 = specialGuessImg1;
    this.specialGuessText = specialGuessText;
    this.specialGuessText1 = specialGuessText1;
    this.specialGuessTitle = specialGuessTitle;
    this.specialGuessTitle1 = specialGuessTitle1;
    this.specialHead = specialHead;
    this.specialHead1 = specialHead1;
    this.specialHead2 = specialHead2;
    this.specialHead3 = specialHead3;
    this.specialImg = specialImg;
    this.specialList = specialList;
    this.specialList1 = specialList1;
    this.specialMagic = specialMagic;
    this.specialMagic1 = specialMagic1;
    this.specialMagic2 = specialMagic2;
    this.specialMagicText = specialMagicText;
    this.specialMagicText1 = specialMagicText1;
    this.specialMagicText2 = specialMagicText2;
    this.specialText = specialText;
    this.specialTitle = specialTitle;
    this.specialWallpaper = specialWallpaper;
    this.specialWallpaper1 = specialWallpaper1;
    this.specialWallpaper2 = specialWallpaper2;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root. With a null parent the inflater has no container to derive
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the root's
    // LayoutParams, and the returned view is the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    // addView on a null parent throws NullPointerException, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still set to the ID just tried. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      // IDs are tried in alphabetical order of their names, from finger to wallpaper. That order
      // decides which name the error reports when several views are absent.
      id = R.id.finger;
      TextView finger = rootView.findViewById(id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.guess;
      TextView guess = rootView.findViewById(id);
      if (guess == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.magic;
      TextView magic = rootView.findViewById(id);
      if (magic == null) {
        break missingId;
      }

      id = R.id.return_top;
      ImageView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      id = R.id.special_finger;
      RoundedImageView specialFinger = rootView.findViewById(id);
      if (specialFinger == null) {
        break missingId;
      }

      id = R.id.special_finger1;
      RoundedImageView specialFinger1 = rootView.findViewById(id);
      if (specialFinger1 == null) {
        break missingId;
      }

      id = R.id.special_finger2;
      RoundedImageView specialFinger2 = rootView.findViewById(id);
      if (specialFinger2 == null) {
        break missingId;
      }

      id = R.id.special_finger3;
      RoundedImageView specialFinger3 = rootView.findViewById(id);
      if (specialFinger3 == null) {
        break missingId;
      }

      id = R.id.special_finger_text;
      TextView specialFingerText = rootView.findViewById(id);
      if (specialFingerText == null) {
        break missingId;
      }

      id = R.id.special_finger_text1;
      TextView specialFingerText1 = rootView.findViewById(id);
      if (specialFingerText1 == null) {
        break missingId;
      }

      id = R.id.special_finger_text2;
      TextView specialFingerText2 = rootView.findViewById(id);
      if (specialFingerText2 == null) {
        break missingId;
      }

      id = R.id.special_finger_text3;
      TextView specialFingerText3 = rootView.findViewById(id);
      if (specialFingerText3 == null) {
        break missingId;
      }

      id = R.id.special_guess_img;
      RoundedImageView specialGuessImg = rootView.findViewById(id);
      if (specialGuessImg == null) {
        break missingId;
      }

      id = R.id.special_guess_img1;
      RoundedImageView specialGuessImg1 = rootView.findViewById(id);
      if (specialGuessImg1 == null) {
        break missingId;
      }

      id = R.id.special_guess_text;
      TextView specialGuessText = rootView.findViewById(id);
      if (specialGuessText == null) {
        break missingId;
      }

      id = R.id.special_guess_text1;
      TextView specialGuessText1 = rootView.findViewById(id);
      if (specialGuessText1 == null) {
        break missingId;
      }

      id = R.id.special_guess_title;
      TextView specialGuessTitle = rootView.findViewById(id);
      if (specialGuessTitle == null) {
        break missingId;
      }

      id = R.id.special_guess_title1;
      TextView specialGuessTitle1 = rootView.findViewById(id);
      if (specialGuessTitle1 == null) {
        break missingId;
      }

      id = R.id.special_head;
      RoundedImageView specialHead = rootView.findViewById(id);
      if (specialHead == null) {
        break missingId;
      }

      id = R.id.special_head1;
      RoundedImageView specialHead1 = rootView.findViewById(id);
      if (specialHead1 == null) {
        break missingId;
      }

      id = R.id.special_head2;
      RoundedImageView specialHead2 = rootView.findViewById(id);
      if (specialHead2 == null) {
        break missingId;
      }

      id = R.id.special_head3;
      RoundedImageView specialHead3 = rootView.findViewById(id);
      if (specialHead3 == null) {
        break missingId;
      }

      id = R.id.special_img;
      RoundedImageView specialImg = rootView.findViewById(id);
      if (specialImg == null) {
        break missingId;
      }

      // findViewById is generic, so the LinearLayout type comes from the assignment. If the view
      // with this ID is some other class, the implicit cast throws ClassCastException instead of
      // taking the missing-view path.
      id = R.id.special_list;
      LinearLayout specialList = rootView.findViewById(id);
      if (specialList == null) {
        break missingId;
      }

      id = R.id.special_list1;
      LinearLayout specialList1 = rootView.findViewById(id);
      if (specialList1 == null) {
        break missingId;
      }

      id = R.id.special_magic;
      RoundedImageView specialMagic = rootView.findViewById(id);
      if (specialMagic == null) {
        break missingId;
      }

      id = R.id.special_magic1;
      RoundedImageView specialMagic1 = rootView.findViewById(id);
      if (specialMagic1 == null) {
        break missingId;
      }

      id = R.id.special_magic2;
      RoundedImageView specialMagic2 = rootView.findViewById(id);
      if (specialMagic2 == null) {
        break missingId;
      }

      id = R.id.special_magic_text;
      TextView specialMagicText = rootView.findViewById(id);
      if (specialMagicText == null) {
        break missingId;
      }

      id = R.id.special_magic_text1;
      TextView specialMagicText1 = rootView.findViewById(id);
      if (specialMagicText1 == null) {
        break missingId;
      }

      id = R.id.special_magic_text2;
      TextView specialMagicText2 = rootView.findViewById(id);
      if (specialMagicText2 == null) {
        break missingId;
      }

      id = R.id.special_text;
      TextView specialText = rootView.findViewById(id);
      if (specialText == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = rootView.findViewById(id);
      if (specialTitle == null) {
        break missingId;
      }

      id = R.id.special_wallpaper;
      RoundedImageView specialWallpaper = rootView.findViewById(id);
      if (specialWallpaper == null) {
        break missingId;
      }

      id = R.id.special_wallpaper1;
      RoundedImageView specialWallpaper1 = rootView.findViewById(id);
      if (specialWallpaper1 == null) {
        break missingId;
      }

      id = R.id.special_wallpaper2;
      RoundedImageView specialWallpaper2 = rootView.findViewById(id);
      if (specialWallpaper2 == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      TextView wallpaper = rootView.findViewById(id);
      if (wallpaper == null) {
        break missingId;
      }

      // Reached only after all 38 lookups returned non-null. The RelativeLayout cast is the last
      // check that can fail.
      return new ActivitySpecialBinding((RelativeLayout) rootView, finger, guess, head, magic,
          returnTop, specialFinger, specialFinger1, specialFinger2, specialFinger3,
          specialFingerText, specialFingerText1, specialFingerText2, specialFingerText3,
          specialGuessImg, specialGuessImg1, specialGuessText, specialGuessText1,
          specialGuessTitle, specialGuessTitle1, specialHead, specialHead1, specialHead2,
          specialHead3, specialImg, specialList, specialList1, specialMagic, specialMagic1,
          specialMagic2, specialMagicText, specialMagicText1, specialMagicText2, specialText,
          specialTitle, specialWallpaper, specialWallpaper1, specialWallpaper2, wallpaper);
    }
    // For example, if special_head2 and special_wallpaper1 are both absent, the checks stopped at
    // special_head2, so the message names that ID in package:type/entry form. getResourceName
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
