/*
 * Inflates the fragment_classification layout and holds typed, non-null references to its
 * LinearLayout root and fifteen child views, so callers reach the views through fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind looks each child up by id in a fixed
 * order. It then either builds the object through the private constructor or throws, naming the
 * first id it could not find. All fields are final and set once, so a binding stays tied to the
 * view tree it was bound to, and a freshly inflated tree needs its own bind call.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentClassificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classFinger;

  @NonNull
  public final LinearLayout classFingerBtn;

  @NonNull
  public final TextView classHead;

  @NonNull
  public final LinearLayout classHeadBtn;

  @NonNull
  public final RecyclerView classLeft;

  @NonNull
  public final TextView classMagic;

  @NonNull
  public final LinearLayout classMagicBtn;

  @NonNull
  public final RecyclerView classRight;

  @NonNull
  public final TextView classWallpaper;

  @NonNull
  public final LinearLayout classWallpaperBtn;

  @NonNull
  public final TextView fingerLine;

  @NonNull
  public final TextView headLine;

  @NonNull
  public final TextView magicLine;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView wallpaperLine;

  /**
   * Private so that every instance comes from bind, which has already null-checked each argument;
   * the constructor only stores the references.
   */
  private FragmentClassificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classFinger, @NonNull LinearLayout classFingerBtn,
      @NonNull TextView classHead, @NonNull LinearLayout classHeadBtn,
      @NonNull RecyclerView classLeft, @NonNull TextView classMagic,
      @NonNull LinearLayout classMagicBtn, @NonNull RecyclerView classRight,
      @NonNull TextView classWallpaper, @NonNull LinearLayout classWallpaperBtn,
      @NonNull TextView fingerLine, @NonNull TextView headLine, @NonNull TextView magicLine,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView wallpaperLine) {
    this.rootView = rootView;
    this.classFinger = classFinger;
    this.classFingerBtn = classFingerBtn;
    this.classHead = classHead;
    this.classHeadBtn = classHeadBtn;
    this.classLeft = classLeft;
    this.classMagic = classMagic;
    this.classMagicBtn = classMagicBtn;
    this.classRight = classRight;
    this.classWallpaper = classWallpaper;
    this.classWallpaperBtn = classWallpaperBtn;
    this.fingerLine = fingerLine;
    this.headLine = headLine;
    this.magicLine = magicLine;
    this.refresh = refresh;
    this.wallpaperLine = wallpaperLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root element are not turned into
   * layout parameters; prefer the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, while false keeps it
    // from attaching; with true, inflate would return the parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_classification, parent, false);
    // A true flag requires a non-null parent, otherwise the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from fragment_classification; it must be a LinearLayout, or the
   * cast when building the binding throws ClassCastException.
   */
  @NonNull
  public static FragmentClassificationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the id may sit at any depth; if
      // two views share an id, only one of them is returned.
      id = R.id.class_finger;
      TextView classFinger = rootView.findViewById(id);
      if (classFinger == null) {
        break missingId;
      }

      id = R.id.class_finger_btn;
      LinearLayout classFingerBtn = rootView.findViewById(id);
      if (classFingerBtn == null) {
        break missingId;
      }

      id = R.id.class_head;
      TextView classHead = rootView.findViewById(id);
      if (classHead == null) {
        break missingId;
      }

      id = R.id.class_head_btn;
      LinearLayout classHeadBtn = rootView.findViewById(id);
      if (classHeadBtn == null) {
        break missingId;
      }

      id = R.id.class_left;
      RecyclerView classLeft = rootView.findViewById(id);
      if (classLeft == null) {
        break missingId;
      }

      id = R.id.class_magic;
      TextView classMagic = rootView.findViewById(id);
      if (classMagic == null) {
        break missingId;
      }

      id = R.id.class_magic_btn;
      LinearLayout classMagicBtn = rootView.findViewById(id);
      if (classMagicBtn == null) {
        break missingId;
      }

      id = R.id.class_right;
      RecyclerView classRight = rootView.findViewById(id);
      if (classRight == null) {
        break missingId;
      }

      id = R.id.class_wallpaper;
      TextView classWallpaper = rootView.findViewById(id);
      if (classWallpaper == null) {
        break missingId;
      }

      id = R.id.class_wallpaper_btn;
      LinearLayout classWallpaperBtn = rootView.findViewById(id);
      if (classWallpaperBtn == null) {
        break missingId;
      }

      id = R.id.finger_line;
      TextView fingerLine = rootView.findViewById(id);
      if (fingerLine == null) {
        break missingId;
      }

      id = R.id.head_line;
      TextView headLine = rootView.findViewById(id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.magic_line;
      TextView magicLine = rootView.findViewById(id);
      if (magicLine == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.wallpaper_line;
      TextView wallpaperLine = rootView.findViewById(id);
      if (wallpaperLine == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new FragmentClassificationBinding((LinearLayout) rootView, classFinger, classFingerBtn,
          classHead, classHeadBtn, classLeft, classMagic, classMagicBtn, classRight, classWallpaper,
          classWallpaperBtn, fingerLine, headLine, magicLine, refresh, wallpaperLine);
    }
    // id still holds the id of the failed lookup; getResourceName yields a name of the form
    // package:id/entry, so a missing class_left is reported ending in id/class_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
