/*
 * Binds SpecialActivity's views with ButterKnife. The constructor looks up each required view by
 * ID under a root view, casts it to the field's type and assigns it to the activity. Each
 * clickable view also gets a debouncing listener that forwards the click to target.onTabClicked.
 * The clickable views are kept in private fields here so unbind can detach their listeners after
 * the activity's fields have been cleared. unbind may run only once per instance; a second call
 * throws.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public class SpecialActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and set to null by unbind, so null
   * means the bindings are already cleared, and unbind checks it for that.
   */
  private SpecialActivity target;

  /**
   * This and the other private View fields hold only the views that got a click listener. The
   * activity's own fields are nulled first in unbind, so these copies are what let it still reach
   * the views to remove their listeners.
   */
  private View magicImg;

  private View magicImg1;

  private View magicImg2;

  private View fingerImg;

  private View fingerImg1;

  private View fingerImg2;

  private View fingerImg3;

  private View wallpaperImg;

  private View wallpaperImg1;

  private View wallpaperImg2;

  private View headImg;

  private View headImg1;

  private View headImg2;

  private View headImg3;

  private View special;

  private View special1;

  private View close;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. A missing ID or a view of the wrong class throws, and the
   * quoted field description appears in the error message.
   */
  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs a field, a listener and a private copy.
    View view;
    target.specialImg = Utils.findRequiredViewAsType(source, R.id.special_img, "field 'specialImg'", ImageView.class);
    target.specialTitle = Utils.findRequiredViewAsType(source, R.id.special_title, "field 'specialTitle'", TextView.class);
    target.specialText = Utils.findRequiredViewAsType(source, R.id.special_text, "field 'specialText'", TextView.class);
    // The untyped lookup plus castView is used here instead of findRequiredViewAsType because the
    // plain View is also needed for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.special_magic, "field 'magicImg' and method 'onTabClicked'");
    target.magicImg = Utils.castView(view, R.id.special_magic, "field 'magicImg'", RoundedImageView.class);
    magicImg = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a rapid double tap calls onTabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views route to this one handler. It receives the clicked view and must
        // tell the views apart itself.
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_magic1, "field 'magicImg1' and method 'onTabClicked'");
    target.magicImg1 = Utils.castView(view, R.id.special_magic1, "field 'magicImg1'", RoundedImageView.class);
    magicImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_magic2, "field 'magicImg2' and method 'onTabClicked'");
    target.magicImg2 = Utils.castView(view, R.id.special_magic2, "field 'magicImg2'", RoundedImageView.class);
    magicImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The text views are only assigned. They get no listener, so no private copy is kept and
    // unbind only nulls them.
    target.magicText = Utils.findRequiredViewAsType(source, R.id.special_magic_text, "field 'magicText'", TextView.class);
    target.magicText1 = Utils.findRequiredViewAsType(source, R.id.special_magic_text1, "field 'magicText1'", TextView.class);
    target.magicText2 = Utils.findRequiredViewAsType(source, R.id.special_magic_text2, "field 'magicText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.special_finger, "field 'fingerImg' and method 'onTabClicked'");
    target.fingerImg = Utils.castView(view, R.id.special_finger, "field 'fingerImg'", RoundedImageView.class);
    fingerImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_finger1, "field 'fingerImg1' and method 'onTabClicked'");
    target.fingerImg1 = Utils.castView(view, R.id.special_finger1, "field 'fingerImg1'", RoundedImageView.class);
    fingerImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_finger2, "field 'fingerImg2' and method 'onTabClicked'");
    target.fingerImg2 = Utils.castView(view, R.id.special_finger2, "field 'fingerImg2'", RoundedImageView.class);
    fingerImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_finger3, "field 'fingerImg3' and method 'onTabClicked'");
    target.fingerImg3 = Utils.castView(view, R.id.special_finger3, "field 'fingerImg3'", RoundedImageView.class);
    fingerImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.fingerText = Utils.findRequiredViewAsType(source, R.id.special_finger_text, "field 'fingerText'", TextView.class);
    target.fingerText1 = Utils.findRequiredViewAsType(source, R.id.special_finger_text1, "field 'fingerText1'", TextView.class);
    target.fingerText2 = Utils.findRequiredViewAsType(source, R.id.special_finger_text2, "field 'fingerText2'", TextView.class);
    target.fingerText3 = Utils.findRequiredViewAsType(source, R.id.special_finger_text3, "field 'fingerText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.special_wallpaper, "field 'wallpaperImg' and method 'onTabClicked'");
    // The wallpaper views are cast to plain ImageView, while the magic, finger and head views are
    // RoundedImageView. The matching fields in SpecialActivity must be declared with a compatible
    // type, or the cast throws at bind time.
    target.wallpaperImg = Utils.castView(view, R.id.special_wallpaper, "field 'wallpaperImg'", ImageView.class);
    wallpaperImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_wallpaper1, "field 'wallpaperImg1' and method 'onTabClicked'");
    target.wallpaperImg1 = Utils.castView(view, R.id.special_wallpaper1, "field 'wallpaperImg1'", ImageView.class);
    wallpaperImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_wallpaper2, "field 'wallpaperImg2' and method 'onTabClicked'");
    target.wallpaperImg2 = Utils.castView(view, R.id.special_wallpaper2, "field 'wallpaperImg2'", ImageView.class);
    wallpaperImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_head, "field 'headImg' and method 'onTabClicked'");
    target.headImg = Utils.castView(view, R.id.special_head, "field 'headImg'", RoundedImageView.class);
    headImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_head1, "field 'headImg1' and method 'onTabClicked'");
    target.headImg1 = Utils.castView(view, R.id.special_head1, "field 'headImg1'", RoundedImageView.class);
    headImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_head2, "field 'headImg2' and method 'onTabClicked'");
    target.headImg2 = Utils.castView(view, R.id.special_head2, "field 'headImg2'", RoundedImageView.class);
    headImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_head3, "field 'headImg3' and method 'onTabClicked'");
    target.headImg3 = Utils.castView(view, R.id.special_head3, "field 'headImg3'", RoundedImageView.class);
    headImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // A whole LinearLayout is made clickable here, so a tap anywhere inside this row reaches
    // onTabClicked with the layout as the view.
    view = Utils.findRequiredView(source, R.id.special_list, "field 'special' and method 'onTabClicked'");
    target.special = Utils.castView(view, R.id.special_list, "field 'special'", LinearLayout.class);
    special = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_list1, "field 'special1' and method 'onTabClicked'");
    target.special1 = Utils.castView(view, R.id.special_list1, "field 'special1'", LinearLayout.class);
    special1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The guess images, titles and texts are display-only fields with no click handling.
    target.SpecialGuessImg = Utils.findRequiredViewAsType(source, R.id.special_guess_img, "field 'SpecialGuessImg'", ImageView.class);
    target.SpecialGuessImg1 = Utils.findRequiredViewAsType(source, R.id.special_guess_img1, "field 'SpecialGuessImg1'", ImageView.class);
    target.SpecialGuessTitle = Utils.findRequiredViewAsType(source, R.id.special_guess_title, "field 'SpecialGuessTitle'", TextView.class);
    target.SpecialGuessTitle1 = Utils.findRequiredViewAsType(source, R.id.special_guess_title1, "field 'SpecialGuessTitle1'", TextView.class);
    target.SpecialGuessText = Utils.findRequiredViewAsType(source, R.id.special_guess_text, "field 'SpecialGuessText'", TextView.class);
    target.SpecialGuessText1 = Utils.findRequiredViewAsType(source, R.id.special_guess_text1, "field 'SpecialGuessText1'", TextView.class);
    // The view with ID return_top is stored in the field close and shares the same onTabClicked
    // handler as the tiles.
    view = Utils.findRequiredView(source, R.id.return_top, "field 'close' and method 'onTabClicked'");
    target.close = Utils.castView(view, R.id.return_top, "field 'close'", ImageView.class);
    close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  /**
   * The order matters. The target is checked and cleared first, then the activity's view fields
   * are nulled, then each listener is detached through the private copies.
   */
  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views of a hierarchy it no longer uses.
    target.specialImg = null;
    target.specialTitle = null;
    target.specialText = null;
    target.magicImg = null;
    target.magicImg1 = null;
    target.magicImg2 = null;
    target.magicText = null;
    target.magicText1 = null;
    target.magicText2 = null;
    target.fingerImg = null;
    target.fingerImg1 = null;
    target.fingerImg2 = null;
    target.fingerImg3 = null;
    target.fingerText = null;
    target.fingerText1 = null;
    target.fingerText2 = null;
    target.fingerText3 = null;
    target.wallpaperImg = null;
    target.wallpaperImg1 = null;
    target.wallpaperImg2 = null;
    target.headImg = null;
    target.headImg1 = null;
    target.headImg2 = null;
    target.headImg3 = null;
    target.special = null;
    target.special1 = null;
    target.SpecialGuessImg = null;
    target.SpecialGuessImg1 = null;
    target.SpecialGuessTitle = null;
    target.SpecialGuessTitle1 = null;
    target.SpecialGuessText = null;
    target.SpecialGuessText1 = null;
    target.close = null;

    // Each anonymous listener captures target. Removing it stops the view from keeping the
    // activity reachable after unbind.
    magicImg.setOnClickListener(null);
    magicImg = null;
    magicImg1.setOnClickListener(null);
    magicImg1 = null;
    magicImg2.setOnClickListener(null);
    magicImg2 = null;
    fingerImg.setOnClickListener(null);
    fingerImg = null;
    fingerImg1.setOnClickListener(null);
    fingerImg1 = null;
    fingerImg2.setOnClickListener(null);
    fingerImg2 = null;
    fingerImg3.setOnClickListener(null);
    fingerImg3 = null;
    wallpaperImg.setOnClickListener(null);
    wallpaperImg = null;
    wallpaperImg1.setOnClickListener(null);
    wallpaperImg1 = null;
    wallpaperImg2.setOnClickListener(null);
    wallpaperImg2 = null;
    headImg.setOnClickListener(null);
    headImg = null;
    headImg1.setOnClickListener(null);
    headImg1 = null;
    headImg2.setOnClickListener(null);
    headImg2 = null;
    headImg3.setOnClickListener(null);
    headImg3 = null;
    special.setOnClickListener(null);
    special = null;
    special1.setOnClickListener(null);
    special1 = null;
    close.setOnClickListener(null);
    close = null;
  }
}
