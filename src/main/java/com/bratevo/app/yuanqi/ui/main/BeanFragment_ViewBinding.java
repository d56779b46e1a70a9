/*
 * Connects a BeanFragment to the views of its inflated layout. The constructor finds each required
 * view by resource id under the given root, writes typed references into the fragment's fields,
 * and attaches click listeners that forward to the fragment's onTabClicked or onViewClicked. Each
 * view that gets a listener is also kept in a View field of this object, so unbind can detach it
 * later; some of these views have no fragment field at all. Call the constructor once, then unbind
 * once. unbind nulls the fragment's fields and drops every listener, and a second call throws.
 */
package com.bratevo.app.yuanqi.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanvalio.library.view.image.RoundedImageView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so the fragment can hold this object and call unbind when its views should
 * no longer be referenced. All state is the target plus one View reference per clickable view, set
 * in the constructor and cleared in unbind.
 */
public class BeanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses it as its "still bound" flag,
   * and setting it to null is what makes a second unbind call fail.
   */
  private BeanFragment target;

  /**
   * Each of these holds the same View object as the matching fragment field, stored as a plain
   * View. unbind nulls the fragment fields before it clears listeners, so these references are
   * what it uses to reach the views.
   */
  private View fingerMoreClickable;
  private View fingerMore1Clickable;
  private View recommendMagicMoreClickable;
  private View recommendMagicMore1Clickable;
  private View magicMoreClickable;
  private View magicMore1Clickable;
  private View specialImg1Clickable;
  private View specialImg2Clickable;
  private View specialImg3Clickable;
  private View specialImg4Clickable;
  private View specialImg5Clickable;
  private View portraitMoreClickable;
  private View portraitMore1Clickable;
  private View specialIntoClickable;
  private View specialIntoImgClickable;
  private View specialMoreClickable;
  private View specialMore1Clickable;
  private View wallpaperImgClickable;
  private View wallpaperImg1Clickable;
  private View wallpaperImg2Clickable;
  private View wallpaperImg3Clickable;
  private View wallpaperImg4Clickable;
  private View wallpaperImg5Clickable;
  private View wallpaperImg6Clickable;
  private View wallpaperImg7Clickable;
  private View wallpaperImg8Clickable;
  private View wallpaperMoreClickable;
  private View wallpaperMore1Clickable;
  /**
   * These views have a click handler but no fragment field. The fields from here down are the only
   * references this object keeps to them, and the only way unbind can remove their listeners.
   */
  private View gravityImageView;
  private View fingerImageView;
  private View portraitImageView;
  private View wallpaperImageView;
  private View fingerTwo1View;
  private View fingerTwo2View;
  private View moreSpecialView;
  private View moreSpecialImgView;

  /**
   * source is the root to search under. Every lookup is required: if an id is absent, or the view
   * is not of the requested class, the library throws and quotes the description string. Binding
   * then stops partway, with earlier fields and listeners already set.
   */
  public BeanFragment_ViewBinding(final BeanFragment target, View source) {
    // Stored first so that unbind can reach the fragment whose fields this constructor fills in
    // below.
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. The views bound this way
    // get no listener and no local reference, so unbind only has to null the fragment field for
    // them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.newsFingerRecyclerView = Utils.findRequiredViewAsType(source, R.id.finger_picture, "field 'newsFingerRecyclerView'", RecyclerView.class);
    target.newsMagicRecyclerView = Utils.findRequiredViewAsType(source, R.id.magic_picture, "field 'newsMagicRecyclerView'", RecyclerView.class);
    // Reused scratch variable. Each clickable binding below reassigns it, then copies it into a
    // dedicated field before the next lookup overwrites it.
    View view;
    // The description names both the field and the handler. It is used only in the error text if
    // the id is missing; it does not choose which method runs.
    view = Utils.findRequiredView(source, R.id.finger1, "field 'fingerMore' and method 'onTabClicked'");
    target.fingerMore = Utils.castView(view, R.id.finger1, "field 'fingerMore'", TextView.class);
    // Kept as an uncast View so unbind can call setOnClickListener(null) on it without depending
    // on the fragment's typed field.
    fingerMoreClickable = view;
    // The library's debouncing listener shares one enable flag across all of its instances and
    // resets it on a later main-thread post. A second tap on any bound view before that reset is
    // dropped, not only a second tap on this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view itself. Many ids route to onTabClicked, so the
        // fragment has to tell the sources apart, for example by the view's id.
        target.onTabClicked(p0);
      }
    });
    // Same handler as finger1 but cast to ImageView. If the layout gives finger2 another class,
    // the castView call throws during binding.
    view = Utils.findRequiredView(source, R.id.finger2, "field 'fingerMore1' and method 'onTabClicked'");
    target.fingerMore1 = Utils.castView(view, R.id.finger2, "field 'fingerMore1'", ImageView.class);
    fingerMore1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // Both recycler views are only looked up and stored. Any adapter or layout manager setup is
    // left to the fragment.
    target.recommendMagicRecyclerView = Utils.findRequiredViewAsType(source, R.id.magic1_picture, "field 'recommendMagicRecyclerView'", RecyclerView.class);
    target.recommendFingerRecyclerView = Utils.findRequiredViewAsType(source, R.id.finger_recommend, "field 'recommendFingerRecyclerView'", RecyclerView.class);
    // The gravity1 id is bound to the field recommendMagicMore. Field and id names differ here, so
    // look up by the id when matching a view to the layout.
    view = Utils.findRequiredView(source, R.id.gravity1, "field 'recommendMagicMore' and method 'onTabClicked'");
    target.recommendMagicMore = Utils.castView(view, R.id.gravity1, "field 'recommendMagicMore'", TextView.class);
    recommendMagicMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gravity2, "field 'recommendMagicMore1' and method 'onTabClicked'");
    target.recommendMagicMore1 = Utils.castView(view, R.id.gravity2, "field 'recommendMagicMore1'", ImageView.class);
    recommendMagicMore1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // magic1 and magic2 follow the same text-plus-image pattern as the finger and gravity pairs,
    // both forwarding to onTabClicked.
    view = Utils.findRequiredView(source, R.id.magic1, "field 'magicMore' and method 'onTabClicked'");
    target.magicMore = Utils.castView(view, R.id.magic1, "field 'magicMore'", TextView.class);
    magicMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.magic2, "field 'magicMore1' and method 'onTabClicked'");
    target.magicMore1 = Utils.castView(view, R.id.magic2, "field 'magicMore1'", ImageView.class);
    magicMore1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // portrait_picture is bound with a lookup and cast only, with no click handling.
    target.portraitRecyclerView = Utils.findRequiredViewAsType(source, R.id.portrait_picture, "field 'portraitRecyclerView'", RecyclerView.class);
    // The five special picture views forward to onViewClicked rather than onTabClicked. The
    // fragment's two handlers cover different groups of ids.
    view = Utils.findRequiredView(source, R.id.picture1_special, "field 'specialImg1' and method 'onViewClicked'");
    target.specialImg1 = Utils.castView(view, R.id.picture1_special, "field 'specialImg1'", RoundedImageView.class);
    specialImg1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture2_special, "field 'specialImg2' and method 'onViewClicked'");
    target.specialImg2 = Utils.castView(view, R.id.picture2_special, "field 'specialImg2'", RoundedImageView.class);
    specialImg2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture3_special, "field 'specialImg3' and method 'onViewClicked'");
    target.specialImg3 = Utils.castView(view, R.id.picture3_special, "field 'specialImg3'", RoundedImageView.class);
    specialImg3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture4_special, "field 'specialImg4' and method 'onViewClicked'");
    target.specialImg4 = Utils.castView(view, R.id.picture4_special, "field 'specialImg4'", RoundedImageView.class);
    specialImg4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture5_special, "field 'specialImg5' and method 'onViewClicked'");
    target.specialImg5 = Utils.castView(view, R.id.picture5_special, "field 'specialImg5'", RoundedImageView.class);
    specialImg5Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // portrait_two1 and portrait_two2 are a text view and an image view that both forward to
    // onTabClicked.
    view = Utils.findRequiredView(source, R.id.portrait_two1, "field 'portraitMore' and method 'onTabClicked'");
    target.portraitMore = Utils.castView(view, R.id.portrait_two1, "field 'portraitMore'", TextView.class);
    portraitMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_two2, "field 'portraitMore1' and method 'onTabClicked'");
    target.portraitMore1 = Utils.castView(view, R.id.portrait_two2, "field 'portraitMore1'", ImageView.class);
    portraitMore1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The whole LinearLayout container is clickable and forwards to onViewClicked, as does the
    // image inside it bound just below.
    view = Utils.findRequiredView(source, R.id.special_into, "field 'specialInto' and method 'onViewClicked'");
    target.specialInto = Utils.castView(view, R.id.special_into, "field 'specialInto'", LinearLayout.class);
    specialIntoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_into_image, "field 'specialIntoImg' and method 'onViewClicked'");
    target.specialIntoImg = Utils.castView(view, R.id.special_into_image, "field 'specialIntoImg'", RoundedImageView.class);
    specialIntoImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and text views are display-only. Note that the text field is bound to the id
    // special_into_text2.
    target.specialIntoTitle = Utils.findRequiredViewAsType(source, R.id.special_into_title, "field 'specialIntoTitle'", TextView.class);
    target.specialIntoText = Utils.findRequiredViewAsType(source, R.id.special_into_text2, "field 'specialIntoText'", TextView.class);
    // This view is bound to two handlers. One listener calls both, so a single click triggers both
    // methods.
    view = Utils.findRequiredView(source, R.id.special_two1, "field 'specialMore', method 'onTabClicked', and method 'onViewClicked'");
    target.specialMore = Utils.castView(view, R.id.special_two1, "field 'specialMore'", TextView.class);
    specialMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onTabClicked runs before onViewClicked on the same click. If the first throws, the
        // second never runs, so keep that order in mind when changing either handler.
        target.onTabClicked(p0);
        target.onViewClicked(p0);
      }
    });
    // special_two2 mirrors special_two1: an ImageView that runs onTabClicked and then
    // onViewClicked on each click.
    view = Utils.findRequiredView(source, R.id.special_two2, "field 'specialMore1', method 'onTabClicked', and method 'onViewClicked'");
    target.specialMore1 = Utils.castView(view, R.id.special_two2, "field 'specialMore1'", ImageView.class);
    specialMore1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
        target.onViewClicked(p0);
      }
    });
    // Nine wallpaper images, wallpaper_img and wallpaper_img1 through wallpaper_img8, each cast to
    // RoundedImageView and each forwarding to onTabClicked.
    view = Utils.findRequiredView(source, R.id.wallpaper_img, "field 'wallpaperImg' and method 'onTabClicked'");
    target.wallpaperImg = Utils.castView(view, R.id.wallpaper_img, "field 'wallpaperImg'", RoundedImageView.class);
    wallpaperImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_img1, "field 'wallpaperImg1' and method 'onTabClicked'");
    target.wallpaperImg1 = Utils.castView(view, R.id.wallpaper_img1, "field 'wallpaperImg1'", RoundedImageView.class);
    wallpaperImg1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_img2, "field 'wallpaperImg2' and method 'onTabClicked'");
    target.wallpaperImg2 = Utils.castView(view, R.id.wallpaper_img2, "field 'wallpaperImg2'", RoundedImageView.class);
    wallpaperImg2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_img3, "field 'wallpaperImg3' and method 'onTabClicked'");
    target.wallpaperImg3 = Utils.castView(view, R.id.wallpaper_img3, "field 'wallpaperImg3'", RoundedImageView.class);
    wallpaperImg3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_img4, "field 'wallpaperImg4' and method 'onTabClicked'");
    target.wallpaperImg4 = Utils.castView(view, R.id.wallpaper_img4, "field 'wallpaperImg4'", RoundedImageView.class);
    wallpaperImg4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_img5, "field 'wallpaperImg5' and method 'onTabClicked'");
    target.wallpaperImg5 = Utils.castView(view, R.id.wallpaper_img5, "field 'wallpaperImg5'", RoundedImageView.class);
    wallpaperImg5Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_img6, "field 'wallpaperImg6' and method 'onTabClicked'");
    target.wallpaperImg6 = Utils.castView(view, R.id.wallpaper_img6, "field 'wallpaperImg6'", RoundedImageView.class);
    wallpaperImg6Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_img7, "field 'wallpaperImg7' and method 'onTabClicked'");
    target.wallpaperImg7 = Utils.castView(view, R.id.wallpaper_img7, "field 'wallpaperImg7'", RoundedImageView.class);
    wallpaperImg7Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_img8, "field 'wallpaperImg8' and method 'onTabClicked'");
    target.wallpaperImg8 = Utils.castView(view, R.id.wallpaper_img8, "field 'wallpaperImg8'", RoundedImageView.class);
    wallpaperImg8Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // wallpaper_two1 and wallpaper_two2 form the text-plus-image pair for the wallpaper section,
    // both forwarding to onTabClicked.
    view = Utils.findRequiredView(source, R.id.wallpaper_two1, "field 'wallpaperMore' and method 'onTabClicked'");
    target.wallpaperMore = Utils.castView(view, R.id.wallpaper_two1, "field 'wallpaperMore'", TextView.class);
    wallpaperMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_two2, "field 'wallpaperMore1' and method 'onTabClicked'");
    target.wallpaperMore1 = Utils.castView(view, R.id.wallpaper_two2, "field 'wallpaperMore1'", ImageView.class);
    wallpaperMore1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The banner is looked up and cast only, with no listener. Any click handling for it has to be
    // configured by the fragment.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner'", Banner.class);
    // From here on, views are bound to a handler only. The description mentions no field, no
    // castView is done, and the fragment never receives a reference to these views.
    view = Utils.findRequiredView(source, R.id.gravity_image, "method 'onTabClicked'");
    gravityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger_image, "method 'onTabClicked'");
    fingerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_image, "method 'onTabClicked'");
    portraitImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallpaper_image, "method 'onTabClicked'");
    wallpaperImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // finger_two1 and finger_two2 have handlers but no fragment fields, unlike the other sections'
    // "two" pairs, which are also assigned to fields.
    view = Utils.findRequiredView(source, R.id.finger_two1, "method 'onTabClicked'");
    fingerTwo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger_two2, "method 'onTabClicked'");
    fingerTwo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // more_special and more_special_img forward to onViewClicked, like the other special-section
    // views.
    view = Utils.findRequiredView(source, R.id.more_special, "method 'onViewClicked'");
    moreSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_special_img, "method 'onViewClicked'");
    moreSpecialImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference this binding made. Views stay attached to their hierarchy; they just
   * stop pointing back to the fragment.
   */
  @Override
  public void unbind() {
    // The local copy lets the method clear this.target right away and still write to the
    // fragment's fields.
    BeanFragment target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, this binding counts as
    // unbound.
    this.target = null;

    // Nulls every field the constructor assigned, including display-only ones such as the recycler
    // views and banner. After this, the fragment's view fields are null and must not be used.
    target.refreshLayout = null;
    target.newsFingerRecyclerView = null;
    target.newsMagicRecyclerView = null;
    target.fingerMore = null;
    target.fingerMore1 = null;
    target.recommendMagicRecyclerView = null;
    target.recommendFingerRecyclerView = null;
    target.recommendMagicMore = null;
    target.recommendMagicMore1 = null;
    target.magicMore = null;
    target.magicMore1 = null;
    target.portraitRecyclerView = null;
    target.specialImg1 = null;
    target.specialImg2 = null;
    target.specialImg3 = null;
    target.specialImg4 = null;
    target.specialImg5 = null;
    target.portraitMore = null;
    target.portraitMore1 = null;
    target.specialInto = null;
    target.specialIntoImg = null;
    target.specialIntoTitle = null;
    target.specialIntoText = null;
    target.specialMore = null;
    target.specialMore1 = null;
    target.wallpaperImg = null;
    target.wallpaperImg1 = null;
    target.wallpaperImg2 = null;
    target.wallpaperImg3 = null;
    target.wallpaperImg4 = null;
    target.wallpaperImg5 = null;
    target.wallpaperImg6 = null;
    target.wallpaperImg7 = null;
    target.wallpaperImg8 = null;
    target.wallpaperMore = null;
    target.wallpaperMore1 = null;
    target.banner = null;

    // Each listener captures the fragment through the final constructor parameter. Removing it
    // stops the view from keeping the fragment reachable; only then is the local reference
    // dropped.
    fingerMoreClickable.setOnClickListener(null);
    fingerMoreClickable = null;
    fingerMore1Clickable.setOnClickListener(null);
    fingerMore1Clickable = null;
    recommendMagicMoreClickable.setOnClickListener(null);
    recommendMagicMoreClickable = null;
    recommendMagicMore1Clickable.setOnClickListener(null);
    recommendMagicMore1Clickable = null;
    magicMoreClickable.setOnClickListener(null);
    magicMoreClickable = null;
    magicMore1Clickable.setOnClickListener(null);
    magicMore1Clickable = null;
    specialImg1Clickable.setOnClickListener(null);
    specialImg1Clickable = null;
    specialImg2Clickable.setOnClickListener(null);
    specialImg2Clickable = null;
    specialImg3Clickable.setOnClickListener(null);
    specialImg3Clickable = null;
    specialImg4Clickable.setOnClickListener(null);
    specialImg4Clickable = null;
    specialImg5Clickable.setOnClickListener(null);
    specialImg5Clickable = null;
    portraitMoreClickable.setOnClickListener(null);
    portraitMoreClickable = null;
    portraitMore1Clickable.setOnClickListener(null);
    portraitMore1Clickable = null;
    specialIntoClickable.setOnClickListener(null);
    specialIntoClickable = null;
    specialIntoImgClickable.setOnClickListener(null);
    specialIntoImgClickable = null;
    // special_two1 had a single listener calling both handlers, so one removal clears both paths.
    specialMoreClickable.setOnClickListener(null);
    specialMoreClickable = null;
    specialMore1Clickable.setOnClickListener(null);
    specialMore1Clickable = null;
    wallpaperImgClickable.setOnClickListener(null);
    wallpaperImgClickable = null;
    wallpaperImg1Clickable.setOnClickListener(null);
    wallpaperImg1Clickable = null;
    wallpaperImg2Clickable.setOnClickListener(null);
    wallpaperImg2Clickable = null;
    wallpaperImg3Clickable.setOnClickListener(null);
    wallpaperImg3Clickable = null;
    wallpaperImg4Clickable.setOnClickListener(null);
    wallpaperImg4Clickable = null;
    wallpaperImg5Clickable.setOnClickListener(null);
    wallpaperImg5Clickable = null;
    wallpaperImg6Clickable.setOnClickListener(null);
    wallpaperImg6Clickable = null;
    wallpaperImg7Clickable.setOnClickListener(null);
    wallpaperImg7Clickable = null;
    wallpaperImg8Clickable.setOnClickListener(null);
    wallpaperImg8Clickable = null;
    wallpaperMoreClickable.setOnClickListener(null);
    wallpaperMoreClickable = null;
    wallpaperMore1Clickable.setOnClickListener(null);
    wallpaperMore1Clickable = null;
    // These views have no fragment field, so these lines are the only place their listeners are
    // removed.
    gravityImageView.setOnClickListener(null);
    gravityImageView = null;
    fingerImageView.setOnClickListener(null);
    fingerImageView = null;
    portraitImageView.setOnClickListener(null);
    portraitImageView = null;
    wallpaperImageView.setOnClickListener(null);
    wallpaperImageView = null;
    fingerTwo1View.setOnClickListener(null);
    fingerTwo1View = null;
    fingerTwo2View.setOnClickListener(null);
    fingerTwo2View = null;
    // The last two method-only views. After this, the binding holds no view or fragment
    // references.
    moreSpecialView.setOnClickListener(null);
    moreSpecialView = null;
    moreSpecialImgView.setOnClickListener(null);
    moreSpecialImgView = null;
  }
}
