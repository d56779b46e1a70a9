/*
 * Connects the annotated fields of SetSuccessfulActivity to views found under a root view, and
 * sends clicks on the back button, the three roll images and the four portrait images to
 * onTabClicked. The constructor looks up each view by id, checks its type and stores it in the
 * activity, and for the clickable views it also keeps a reference and sets a debouncing listener.
 * unbind reverses all of this: it nulls the activity's fields and removes the listeners, and it
 * may run only once.
 */
package com.bratevo.app.yuanqi.ui.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public class SetSuccessfulActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private SetSuccessfulActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View returnTopClickView;
  private View magicImgClickView;
  private View magicImgClickView1;
  private View magicImgClickView2;
  private View headImgClickView;
  private View headImgClickView1;
  private View headImgClickView2;
  private View headImgClickView3;

  public SetSuccessfulActivity_ViewBinding(SetSuccessfulActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetSuccessfulActivity_ViewBinding(final SetSuccessfulActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not under the root, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.return_top, "field 'close' and method 'onTabClicked'");
    // castView checks that the view is an ImageView before it is stored in the activity.
    target.close = Utils.castView(view, R.id.return_top, "field 'close'", ImageView.class);
    returnTopClickView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to onTabClicked,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.magic_img, "field 'magicImg' and method 'onTabClicked'");
    target.magicImg = Utils.castView(view, R.id.magic_img, "field 'magicImg'", RoundedImageView.class);
    magicImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.magic_img1, "field 'magicImg1' and method 'onTabClicked'");
    target.magicImg1 = Utils.castView(view, R.id.magic_img1, "field 'magicImg1'", RoundedImageView.class);
    magicImgClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.magic_img2, "field 'magicImg2' and method 'onTabClicked'");
    target.magicImg2 = Utils.castView(view, R.id.magic_img2, "field 'magicImg2'", RoundedImageView.class);
    magicImgClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The name labels are only bound and get no click listener.
    target.magicName = Utils.findRequiredViewAsType(source, R.id.magic_name, "field 'magicName'", TextView.class);
    target.magicName1 = Utils.findRequiredViewAsType(source, R.id.magic_name1, "field 'magicName1'", TextView.class);
    target.magicName2 = Utils.findRequiredViewAsType(source, R.id.magic_name2, "field 'magicName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onTabClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", RoundedImageView.class);
    headImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img1, "field 'headImg1' and method 'onTabClicked'");
    target.headImg1 = Utils.castView(view, R.id.head_img1, "field 'headImg1'", RoundedImageView.class);
    headImgClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img2, "field 'headImg2' and method 'onTabClicked'");
    target.headImg2 = Utils.castView(view, R.id.head_img2, "field 'headImg2'", RoundedImageView.class);
    headImgClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_img3, "field 'headImg3' and method 'onTabClicked'");
    target.headImg3 = Utils.castView(view, R.id.head_img3, "field 'headImg3'", RoundedImageView.class);
    headImgClickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // The ad container and the title are also bound without listeners.
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SetSuccessfulActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.close = null;
    target.magicImg = null;
    target.magicImg1 = null;
    target.magicImg2 = null;
    target.magicName = null;
    target.magicName1 = null;
    target.magicName2 = null;
    target.headImg = null;
    target.headImg1 = null;
    target.headImg2 = null;
    target.headImg3 = null;
    target.flAdd = null;
    target.title = null;

    // Removing each listener releases the view's reference back to target.
    returnTopClickView.setOnClickListener(null);
    returnTopClickView = null;
    magicImgClickView.setOnClickListener(null);
    magicImgClickView = null;
    magicImgClickView1.setOnClickListener(null);
    magicImgClickView1 = null;
    magicImgClickView2.setOnClickListener(null);
    magicImgClickView2 = null;
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    headImgClickView1.setOnClickListener(null);
    headImgClickView1 = null;
    headImgClickView2.setOnClickListener(null);
    headImgClickView2 = null;
    headImgClickView3.setOnClickListener(null);
    headImgClickView3 = null;
  }
}
