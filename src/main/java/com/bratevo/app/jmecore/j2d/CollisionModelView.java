/*
 * A RelativeLayout that stacks two full-size image views, a center image and a top overlay, and
 * acts as a touchable tile backed by a jbox2d Body. Setting any top image puts the view in bubble
 * mode: the center image gets a 20-unit margin from ViewUtils.dp2px and the overlay shows. The
 * first release in bubble mode only hides the overlay and clears the margin, and startRecovery
 * restores bubble mode ten seconds later. Outside bubble mode, a near-still tap launches the app
 * whose package is held in uri, and a drag pushes the Body stored in the view's tag.
 */
package com.bratevo.app.jmecore.j2d;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratevo.app.jmecore.R;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;

public class CollisionModelView extends RelativeLayout{
    private ImageView centerImageView;
    private ImageView topImageView;
    /**
     * isTop and isBubble are set together by each top-image setter and by the recovery task, but
     * only isBubble decides how onTouchEvent handles a release.
     */
    private boolean isTop = false;
    /**
     * Package name handed to PackageManager.getLaunchIntentForPackage on a tap; while it is null,
     * taps launch nothing.
     */
    private String uri;
    private BodyDef bodyDef;
    private String imageUrl;
    private Drawable imageDrawable;
    private boolean isBubble = false;
    public CollisionModelView(Context context) {
        super(context);
        setup();
    }

    public CollisionModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CollisionModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The center view is added first so the top view draws above it; both fill the whole layout.
     */
    private void setup() {
        addView(getCenterImageView());
        addView(getTopImageView());
    }

    /**
     * Created on first call with MATCH_PARENT RelativeLayout.LayoutParams, which the cast in
     * setCenterImageViewPadding relies on.
     */
    public ImageView getCenterImageView() {
        if(centerImageView == null) {
            centerImageView = new ImageView(getContext());
            LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            centerImageView.setLayoutParams(layoutParams);
        }
        return centerImageView;
    }

    public ImageView getTopImageView() {
        if(topImageView == null) {
            topImageView = new ImageView(getContext());
            LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
           topImageView.setLayoutParams(layoutParams);
        }
        return topImageView;
    }

    public void setImageDrawable(Drawable drawable) {
        imageDrawable = drawable;
        getCenterImageView().setImageDrawable(drawable);
    }

    /**
     * A null URL only clears the stored field and leaves whatever the center view already shows.
     */
    public void setImageUrl(String url) {
        imageUrl = url;
        if(url!= null) {
            ImageUtils.load(getContext(), url, getCenterImageView());
        }
    }

    /**
     * Sets margins, not padding, on all four sides, and setting the params again makes the view
     * lay out anew.
     */
    public void setCenterImageViewPadding(int size) {
        LayoutParams layoutParams = (RelativeLayout.LayoutParams) getCenterImageView().getLayoutParams();
        layoutParams.topMargin = size;
        layoutParams.bottomMargin = size;
        layoutParams.leftMargin = size;
        layoutParams.rightMargin = size;
        getCenterImageView().setLayoutParams(layoutParams);
    }
    /**
     * Each top-image setter enters bubble mode the same way and differs only in how the image
     * reaches the overlay.
     */
    public void setTopImageDrawable(Drawable drawable) {
        setCenterImageViewPadding(ViewUtils.dp2px(getContext(), 20));
        isBubble = true;
        isTop = true;
        getTopImageView().setImageDrawable(drawable);
    }

    public void setTopImageUrl(String url) {
        setCenterImageViewPadding(ViewUtils.dp2px(getContext(), 20));
        isBubble = true;
        isTop = true;
        ImageUtils.load(getContext(), url, getTopImageView());
    }

    public void setTopImageBitmap(Bitmap bitmap) {
        setCenterImageViewPadding(ViewUtils.dp2px(getContext(), 20));
        isBubble = true;
        isTop = true;
        getTopImageView().setImageBitmap(bitmap);
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }


    /**
     * Touch-down position in view pixels, truncated to whole pixels, compared against the release
     * position.
     */
    public double lastX;
    public double lastY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // ACTION_MOVE and other actions fall through to return true, and returning true on
        // ACTION_DOWN keeps the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // The first release in bubble mode is consumed here: no launch and no impulse,
                // however far the finger moved.
                if(isBubble) {
                    isBubble = false;
                    getTopImageView().setVisibility(GONE);
                    isTop = false;
                    setCenterImageViewPadding(0);
                    startRecovery();
                    return false;
                }
                // A tap without movement launches the linked app
                if(Math.abs(lastX - x) < 5 && Math.abs(lastY - y) < 5) {
                    // Both differences must be under 5 pixels, e.g. down at (100,100) and up at
                    // (103,98) gives 3 and 2, a tap. With a null uri the tap still returns false.
                    if(uri != null) {
                        PackageManager packageManager = getContext().getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(uri);
                        if(intent != null) {
                            // FLAG_ACTIVITY_NEW_TASK is what startActivity needs when the view's
                            // context is not an Activity.
                            intent.putExtra("type", "110");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }
                    }
                    return false;
                }

                // Without a Body tag the drag is dropped. Otherwise, e.g. down at (100,100) and up
                // at (160,40) gives an impulse of (60,-60).
                Body body = (Body) getTag(R.id.view_body_tag);
                if(body == null) {
                    return false;
                }
                // The drag from touch-down to release, in view pixels, is the impulse, applied at
                // the body's center.
                body.applyLinearImpulse(new Vec2((float) (x - lastX), (float) (y - lastY)), body.getPosition());
        }
        return true;
    }

    /**
     * Posts one task after 10000 ms that restores the margin, both flags and the overlay's
     * visibility; each bubble release posts another.
     */
    private void startRecovery() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(CollisionModelView.this != null) {
                    setCenterImageViewPadding(ViewUtils.dp2px(getContext(), 20));
                    isBubble = true;
                    isTop = true;
                    getTopImageView().setVisibility(VISIBLE);
                }
            }
        }, 10000);
    }
}
