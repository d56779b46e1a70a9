/*
 * Inflates the fragment_beanfragment layout and collects typed references to its root LinearLayout
 * and 54 child views, so callers can use fields instead of repeated findViewById calls. Either
 * inflate overload creates the view tree and passes it to bind. bind looks up every child id in a
 * fixed order and calls the private constructor only after all of them are found, so an instance
 * exists only when the whole layout matched. A missing id ends bind with a NullPointerException
 * naming the first id that failed, and a root that is not a LinearLayout fails at the cast. The
 * fields are final, so each binding stays tied to the one view tree it was built from.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanvalio.library.view.image.RoundedImageView;
import com.youth.banner.Banner;

public final class FragmentBeanfragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot; bind casts the view it receives to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner view held only as a reference; any pages, adapter or listeners it uses are set up by
   * the caller, not by this binding.
   */
  @NonNull
  public final Banner bannerImage;

  @NonNull
  public final TextView finger;

  @NonNull
  public final TextView finger1;

  @NonNull
  public final ImageView finger2;

  @NonNull
  public final ImageView fingerImage;

  /**
   * One of five RecyclerView fields, along with fingerRecommend, magic1Picture, magicPicture and
   * portraitPicture; the binding only looks them up, so adapters and layout managers are attached
   * elsewhere.
   */
  @NonNull
  public final RecyclerView fingerPicture;

  @NonNull
  public final RecyclerView fingerRecommend;

  @NonNull
  public final TextView fingerTwo;

  @NonNull
  public final TextView fingerTwo1;

  @NonNull
  public final ImageView fingerTwo2;

  @NonNull
  public final TextView gravity;

  @NonNull
  public final TextView gravity1;

  @NonNull
  public final ImageView gravity2;

  @NonNull
  public final ImageView gravityImage;

  /**
   * laySpecial and specialInto are LinearLayout children separate from the root, each with its own
   * id and its own lookup in bind.
   */
  @NonNull
  public final LinearLayout laySpecial;

  @NonNull
  public final TextView magic;

  @NonNull
  public final TextView magic1;

  @NonNull
  public final RecyclerView magic1Picture;

  @NonNull
  public final ImageView magic2;

  @NonNull
  public final RecyclerView magicPicture;

  @NonNull
  public final TextView moreSpecial;

  @NonNull
  public final ImageView moreSpecialImg;

  /**
   * picture1Special through picture5Special are five RoundedImageView references, each resolved
   * from its own id rather than from a list, so adding a sixth needs a field, a constructor
   * parameter, a lookup and an argument at the return in bind.
   */
  @NonNull
  public final RoundedImageView picture1Special;

  @NonNull
  public final RoundedImageView picture2Special;

  @NonNull
  public final RoundedImageView picture3Special;

  @NonNull
  public final RoundedImageView picture4Special;

  @NonNull
  public final RoundedImageView picture5Special;

  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final RecyclerView portraitPicture;

  @NonNull
  public final TextView portraitTwo;

  @NonNull
  public final TextView portraitTwo1;

  @NonNull
  public final ImageView portraitTwo2;

  /**
   * Looked up by R.id.refresh like any other child; the binding attaches no refresh or load
   * listeners to it.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView special;

  @NonNull
  public final LinearLayout specialInto;

  @NonNull
  public final RoundedImageView specialIntoImage;

  @NonNull
  public final TextView specialIntoText2;

  @NonNull
  public final TextView specialIntoTitle;

  @NonNull
  public final TextView specialTwo;

  @NonNull
  public final TextView specialTwo1;

  @NonNull
  public final ImageView specialTwo2;

  @NonNull
  public final ImageView wallpaperImage;

  /**
   * wallpaperImg and wallpaperImg1 to wallpaperImg8 give nine rounded image slots; wallpaperImage
   * above is a plain ImageView with a separate id.
   */
  @NonNull
  public final RoundedImageView wallpaperImg;

  @NonNull
  public final RoundedImageView wallpaperImg1;

  @NonNull
  public final RoundedImageView wallpaperImg2;

  @NonNull
  public final RoundedImageView wallpaperImg3;

  @NonNull
  public final RoundedImageView wallpaperImg4;

  @NonNull
  public final RoundedImageView wallpaperImg5;

  @NonNull
  public final RoundedImageView wallpaperImg6;

  @NonNull
  public final RoundedImageView wallpaperImg7;

  @NonNull
  public final RoundedImageView wallpaperImg8;

  @NonNull
  public final TextView wallpaperTwo;

  @NonNull
  public final TextView wallpaperTwo1;

  @NonNull
  public final ImageView wallpaperTwo2;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed a null check. Many parameters share a type, so the argument list at the return
   * in bind must follow this order exactly: swapping two TextView arguments still compiles but
   * wires a field to the wrong view.
   */
  private FragmentBeanfragmentBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerImage,
      @NonNull TextView finger, @NonNull TextView finger1, @NonNull ImageView finger2,
      @NonNull ImageView fingerImage, @NonNull RecyclerView fingerPicture,
      @NonNull RecyclerView fingerRecommend, @NonNull TextView fingerTwo,
      @NonNull TextView fingerTwo1, @NonNull ImageView fingerTwo2, @NonNull TextView gravity,
      @NonNull TextView gravity1, @NonNull ImageView gravity2, @NonNull ImageView gravityImage,
      @NonNull LinearLayout laySpecial, @NonNull TextView magic, @NonNull TextView magic1,
      @NonNull RecyclerView magic1Picture, @NonNull ImageView magic2,
      @NonNull RecyclerView magicPicture, @NonNull TextView moreSpecial,
      @NonNull ImageView moreSpecialImg, @NonNull RoundedImageView picture1Special,
      @NonNull RoundedImageView picture2Special, @NonNull RoundedImageView picture3Special,
      @NonNull RoundedImageView picture4Special, @NonNull RoundedImageView picture5Special,
      @NonNull ImageView portraitImage, @NonNull RecyclerView portraitPicture,
      @NonNull TextView portraitTwo, @NonNull TextView portraitTwo1,
      @NonNull ImageView portraitTwo2, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView special, @NonNull LinearLayout specialInto,
      @NonNull RoundedImageView specialIntoImage, @NonNull TextView specialIntoText2,
      @NonNull TextView specialIntoTitle, @NonNull TextView specialTwo,
      @NonNull TextView specialTwo1, @NonNull ImageView specialTwo2,
      @NonNull ImageView wallpaperImage, @NonNull RoundedImageView wallpaperImg,
      @NonNull RoundedImageView wallpaperImg1, @NonNull RoundedImageView wallpaperImg2,
      @NonNull RoundedImageView wallpaperImg3, @NonNull RoundedImageView wallpaperImg4,
      @NonNull RoundedImageView wallpaperImg5, @NonNull RoundedImageView wallpaperImg6,
      @NonNull RoundedImageView wallpaperImg7, @NonNull RoundedImageView wallpaperImg8,
      @NonNull TextView wallpaperTwo, @NonNull TextView wallpaperTwo1,
      @NonNull ImageView wallpaperTwo2) {
    // Stores references to the same view objects found in the tree, so changes made through a
    // field act directly on the displayed views.
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.finger = finger;
    this.finger1 = finger1;
    this.finger2 = finger2;
    this.fingerImage = fingerImage;
    this.fingerPicture = fingerPicture;
    this.fingerRecommend = fingerRecommend;
    this.fingerTwo = fingerTwo;
    this.fingerTwo1 = fingerTwo1;
    this.fingerTwo2 = fingerTwo2;
    this.gravity = gravity;
    this.gravity1 = gravity1;
    this.gravity2 = gravity2;
    this.gravityImage = gravityImage;
    this.laySpecial = laySpecial;
    this.magic = magic;
    this.magic1 = magic1;
    this.magic1Picture = magic1Picture;
    this.magic2 = magic2;
    this.magicPicture = magicPicture;
    this.moreSpecial = moreSpecial;
    this.moreSpecialImg = moreSpecialImg;
    this.picture1Special = picture1Special;
    this.picture2Special = picture2Special;
    this.picture3Special = picture3Special;
    this.picture4Special = picture4Special;
    this.picture5Special = picture5Special;
    this.portraitImage = portraitImage;
    this.portraitPicture = portraitPicture;
    this.portraitTwo = portraitTwo;
    this.portraitTwo1 = portraitTwo1;
    this.portraitTwo2 = portraitTwo2;
    this.refresh = refresh;
    this.special = special;
    this.specialInto = specialInto;
    this.specialIntoImage = specialIntoImage;
    this.specialIntoText2 = specialIntoText2;
    this.specialIntoTitle = specialIntoTitle;
    this.specialTwo = specialTwo;
    this.specialTwo1 = specialTwo1;
    this.specialTwo2 = specialTwo2;
    this.wallpaperImage = wallpaperImage;
    this.wallpaperImg = wallpaperImg;
    this.wallpaperImg1 = wallpaperImg1;
    this.wallpaperImg2 = wallpaperImg2;
    this.wallpaperImg3 = wallpaperImg3;
    this.wallpaperImg4 = wallpaperImg4;
    this.wallpaperImg5 = wallpaperImg5;
    this.wallpaperImg6 = wallpaperImg6;
    this.wallpaperImg7 = wallpaperImg7;
    this.wallpaperImg8 = wallpaperImg8;
    this.wallpaperTwo = wallpaperTwo;
    this.wallpaperTwo1 = wallpaperTwo1;
    this.wallpaperTwo2 = wallpaperTwo2;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: with parent null, layout parameters declared on the
   * layout's root element are not turned into LayoutParams, so whatever container later adds the
   * root supplies its own.
   */
  @NonNull
  public static FragmentBeanfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeanfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the add is done explicitly below; passing
    // parent still lets the inflater build LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_beanfragment, parent, false);
    // parent is nullable in the signature, but when attachToParent is true it must be non-null,
    // otherwise addView throws a NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional add, so if a lookup in bind fails, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each child with findViewById, which searches rootView and all its descendants, in
   * alphabetical order of the field names. The view passed in must itself be a LinearLayout. The
   * cast happens only after all 54 lookups succeed, so a wrong root type with every id present
   * ends in a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentBeanfragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives failures a single exit: every break skips the return and lands on
    // the exception code below, with id still holding the last id tried. Example: if banner_image
    // is found but finger and gravity are both absent, the finger lookup returns null and the
    // block breaks with id equal to R.id.finger. gravity is never checked, and only finger is
    // named in the message.
    missingId: {
      id = R.id.banner_image;
      // findViewById is generic, so assigning to a typed local inserts a cast: a view with this id
      // but of another class throws ClassCastException here instead of reaching the null check.
      Banner bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.finger;
      TextView finger = rootView.findViewById(id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.finger1;
      TextView finger1 = rootView.findViewById(id);
      if (finger1 == null) {
        break missingId;
      }

      id = R.id.finger2;
      ImageView finger2 = rootView.findViewById(id);
      if (finger2 == null) {
        break missingId;
      }

      id = R.id.finger_image;
      ImageView fingerImage = rootView.findViewById(id);
      if (fingerImage == null) {
        break missingId;
      }

      id = R.id.finger_picture;
      RecyclerView fingerPicture = rootView.findViewById(id);
      if (fingerPicture == null) {
        break missingId;
      }

      id = R.id.finger_recommend;
      RecyclerView fingerRecommend = rootView.findViewById(id);
      if (fingerRecommend == null) {
        break missingId;
      }

      id = R.id.finger_two;
      TextView fingerTwo = rootView.findViewById(id);
      if (fingerTwo == null) {
        break missingId;
      }

      id = R.id.finger_two1;
      TextView fingerTwo1 = rootView.findViewById(id);
      if (fingerTwo1 == null) {
        break missingId;
      }

      id = R.id.finger_two2;
      ImageView fingerTwo2 = rootView.findViewById(id);
      if (fingerTwo2 == null) {
        break missingId;
      }

      id = R.id.gravity;
      TextView gravity = rootView.findViewById(id);
      if (gravity == null) {
        break missingId;
      }

      id = R.id.gravity1;
      TextView gravity1 = rootView.findViewById(id);
      if (gravity1 == null) {
        break missingId;
      }

      id = R.id.gravity2;
      ImageView gravity2 = rootView.findViewById(id);
      if (gravity2 == null) {
        break missingId;
      }

      id = R.id.gravity_image;
      ImageView gravityImage = rootView.findViewById(id);
      if (gravityImage == null) {
        break missingId;
      }

      id = R.id.lay_special;
      LinearLayout laySpecial = rootView.findViewById(id);
      if (laySpecial == null) {
        break missingId;
      }

      id = R.id.magic;
      TextView magic = rootView.findViewById(id);
      if (magic == null) {
        break missingId;
      }

      id = R.id.magic1;
      TextView magic1 = rootView.findViewById(id);
      if (magic1 == null) {
        break missingId;
      }

      id = R.id.magic1_picture;
      RecyclerView magic1Picture = rootView.findViewById(id);
      if (magic1Picture == null) {
        break missingId;
      }

      id = R.id.magic2;
      ImageView magic2 = rootView.findViewById(id);
      if (magic2 == null) {
        break missingId;
      }

      id = R.id.magic_picture;
      RecyclerView magicPicture = rootView.findViewById(id);
      if (magicPicture == null) {
        break missingId;
      }

      id = R.id.more_special;
      TextView moreSpecial = rootView.findViewById(id);
      if (moreSpecial == null) {
        break missingId;
      }

      id = R.id.more_special_img;
      ImageView moreSpecialImg = rootView.findViewById(id);
      if (moreSpecialImg == null) {
        break missingId;
      }

      // The five picture ids are checked in numeric order, so when several are absent the
      // lowest-numbered one is the one reported.
      id = R.id.picture1_special;
      RoundedImageView picture1Special = rootView.findViewById(id);
      if (picture1Special == null) {
        break missingId;
      }

      id = R.id.picture2_special;
      RoundedImageView picture2Special = rootView.findViewById(id);
      if (picture2Special == null) {
        break missingId;
      }

      id = R.id.picture3_special;
      RoundedImageView picture3Special = rootView.findViewById(id);
      if (picture3Special == null) {
        break missingId;
      }

      id = R.id.picture4_special;
      RoundedImageView picture4Special = rootView.findViewById(id);
      if (picture4Special == null) {
        break missingId;
      }

      id = R.id.picture5_special;
      RoundedImageView picture5Special = rootView.findViewById(id);
      if (picture5Special == null) {
        break missingId;
      }

      id = R.id.portrait_image;
      ImageView portraitImage = rootView.findViewById(id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.portrait_picture;
      RecyclerView portraitPicture = rootView.findViewById(id);
      if (portraitPicture == null) {
        break missingId;
      }

      id = R.id.portrait_two;
      TextView portraitTwo = rootView.findViewById(id);
      if (portraitTwo == null) {
        break missingId;
      }

      id = R.id.portrait_two1;
      TextView portraitTwo1 = rootView.findViewById(id);
      if (portraitTwo1 == null) {
        break missingId;
      }

      id = R.id.portrait_two2;
      ImageView portraitTwo2 = rootView.findViewById(id);
      if (portraitTwo2 == null) {
        break missingId;
      }

      // Check order, not position in the layout, decides which id is reported, so moving this view
      // in the layout file does not change the failure message.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.special;
      TextView special = rootView.findViewById(id);
      if (special == null) {
        break missingId;
      }

      id = R.id.special_into;
      LinearLayout specialInto = rootView.findViewById(id);
      if (specialInto == null) {
        break missingId;
      }

      id = R.id.special_into_image;
      RoundedImageView specialIntoImage = rootView.findViewById(id);
      if (specialIntoImage == null) {
        break missingId;
      }

      id = R.id.special_into_text2;
      TextView specialIntoText2 = rootView.findViewById(id);
      if (specialIntoText2 == null) {
        break missingId;
      }

      id = R.id.special_into_title;
      TextView specialIntoTitle = rootView.findViewById(id);
      if (specialIntoTitle == null) {
        break missingId;
      }

      id = R.id.special_two;
      TextView specialTwo = rootView.findViewById(id);
      if (specialTwo == null) {
        break missingId;
      }

      id = R.id.special_two1;
      TextView specialTwo1 = rootView.findViewById(id);
      if (specialTwo1 == null) {
        break missingId;
      }

      id = R.id.special_two2;
      ImageView specialTwo2 = rootView.findViewById(id);
      if (specialTwo2 == null) {
        break missingId;
      }

      id = R.id.wallpaper_image;
      ImageView wallpaperImage = rootView.findViewById(id);
      if (wallpaperImage == null) {
        break missingId;
      }

      id = R.id.wallpaper_img;
      RoundedImageView wallpaperImg = rootView.findViewById(id);
      if (wallpaperImg == null) {
        break missingId;
      }

      id = R.id.wallpaper_img1;
      RoundedImageView wallpaperImg1 = rootView.findViewById(id);
      if (wallpaperImg1 == null) {
        break missingId;
      }

      id = R.id.wallpaper_img2;
      RoundedImageView wallpaperImg2 = rootView.findViewById(id);
      if (wallpaperImg2 == null) {
        break missingId;
      }

      id = R.id.wallpaper_img3;
      RoundedImageView wallpaperImg3 = rootView.findViewById(id);
      if (wallpaperImg3 == null) {
        break missingId;
      }

      id = R.id.wallpaper_img4;
      RoundedImageView wallpaperImg4 = rootView.findViewById(id);
      if (wallpaperImg4 == null) {
        break missingId;
      }

      id = R.id.wallpaper_img5;
      RoundedImageView wallpaperImg5 = rootView.findViewById(id);
      if (wallpaperImg5 == null) {
        break missingId;
      }

      id = R.id.wallpaper_img6;
      RoundedImageView wallpaperImg6 = rootView.findViewById(id);
      if (wallpaperImg6 == null) {
        break missingId;
      }

      id = R.id.wallpaper_img7;
      RoundedImageView wallpaperImg7 = rootView.findViewById(id);
      if (wallpaperImg7 == null) {
        break missingId;
      }

      // Last of the nine wallpaper_img lookups; a layout with fewer of these ids fails here or
      // earlier and never yields a partly filled binding.
      id = R.id.wallpaper_img8;
      RoundedImageView wallpaperImg8 = rootView.findViewById(id);
      if (wallpaperImg8 == null) {
        break missingId;
      }

      id = R.id.wallpaper_two;
      TextView wallpaperTwo = rootView.findViewById(id);
      if (wallpaperTwo == null) {
        break missingId;
      }

      id = R.id.wallpaper_two1;
      TextView wallpaperTwo1 = rootView.findViewById(id);
      if (wallpaperTwo1 == null) {
        break missingId;
      }

      // Final check; passing it means all 54 children are non-null, and control falls through to
      // the return.
      id = R.id.wallpaper_two2;
      ImageView wallpaperTwo2 = rootView.findViewById(id);
      if (wallpaperTwo2 == null) {
        break missingId;
      }

      // The only place the root is cast to LinearLayout; the arguments follow the constructor's
      // parameter order exactly.
      return new FragmentBeanfragmentBinding((LinearLayout) rootView, bannerImage, finger, finger1,
          finger2, fingerImage, fingerPicture, fingerRecommend, fingerTwo, fingerTwo1, fingerTwo2,
          gravity, gravity1, gravity2, gravityImage, laySpecial, magic, magic1, magic1Picture,
          magic2, magicPicture, moreSpecial, moreSpecialImg, picture1Special, picture2Special,
          picture3Special, picture4Special, picture5Special, portraitImage, portraitPicture,
          portraitTwo, portraitTwo1, portraitTwo2, refresh, special, specialInto, specialIntoImage,
          specialIntoText2, specialIntoTitle, specialTwo, specialTwo1, specialTwo2, wallpaperImage,
          wallpaperImg, wallpaperImg1, wallpaperImg2, wallpaperImg3, wallpaperImg4, wallpaperImg5,
          wallpaperImg6, wallpaperImg7, wallpaperImg8, wallpaperTwo, wallpaperTwo1, wallpaperTwo2);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example com.bratevo.app.yuanqi:id/finger in the case traced
    // above, so the message identifies the view without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding;
    // concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
