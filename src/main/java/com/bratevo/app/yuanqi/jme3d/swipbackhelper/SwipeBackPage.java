/*
 * Keeps one activity's swipe-back settings and the FrameLayout that hosts its content. attach must
 * run after the content view exists, because it moves that content into the layout. Both
 * onInterceptTouchEvent and onTouchEvent feed track. A drag that starts in the left strip moves
 * the child with setTranslationX, dispatchDraw shades the strip it uncovers, and release either
 * slides the page out and finishes the activity or springs it back. The setters only store values
 * that track, release and dispatchDraw read on the next touch or frame, so they can be called at
 * any time.
 */
package com.bratevo.app.yuanqi.jme3d.swipbackhelper;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity's swipe-back settings (fluent setters) and the layout that moves its content with a
 * drag from the left edge; let go past the close percent, the page slides out and finishes.
 */
public class SwipeBackPage {
    private final Activity activity;
    private final SwipeBackLayout layout;
    /**
     * Each listener is told of an edge touch, each move and a close, in the order it was added; a
     * listener added twice is called twice.
     */
    private final List<SwipeListener> listeners = new ArrayList<>();

    private boolean swipeBackEnable = true;
    private int swipeEdge;
    private float swipeEdgePercent;
    private float swipeSensitivity = 1f;
    private int scrimColor = 0x80000000;
    private float closePercent = 0.5f;
    // Moving the page below along with this one is not carried out; kept as set
    private boolean swipeRelateEnable;
    private int swipeRelateOffset;
    private boolean disallowInterceptTouchEvent;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        this.layout = new SwipeBackLayout(activity);
        // The default strip is 20 dp in px, so density 3 gives 60 px; swipeEdgePercent starts at
        // 0, so this width applies until a percent gives more.
        swipeEdge = (int) (20 * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Moves the window's content into the swipe layout; the window background travels with the
     * page and the window itself becomes transparent.
     */
    void attach() {
        // A second call finds the layout already in the decor, and returning here keeps the
        // content from being moved twice.
        if (layout.getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        Drawable background = decor.getBackground();
        // The decor stops painting its background; the drawable read above goes to the content
        // when the content has none, so it moves with the page.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A view can have only one parent, so the content leaves the decor before it goes into the
        // layout.
        decor.removeView(content);
        if (content.getBackground() == null) {
            content.setBackground(background);
        }
        layout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout takes the content's former place as the decor's child and fills it.
        decor.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    /**
     * Width in px of the strip at the left edge where a drag may start.
     */
    public SwipeBackPage setSwipeEdge(int swipeEdge) {
        this.swipeEdge = swipeEdge;
        return this;
    }

    /**
     * The same as a part of the page width; the wider of the two applies.
     */
    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        this.swipeEdgePercent = swipeEdgePercent;
        return this;
    }

    /**
     * Higher values start the drag after less horizontal movement.
     */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        // The floor of 0.1 keeps the divisor in track above zero: with a touch slop of 24 px a
        // drag needs 24 px at 1, 12 px at 2 and at most 240 px at 0.1.
        swipeSensitivity = Math.max(sensitivity, 0.1f);
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    public SwipeBackPage setClosePercent(float percent) {
        closePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        swipeRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        swipeRelateOffset = offset;
        return this;
    }

    /**
     * true: children (such as a game view taking every touch) cannot keep the page from taking
     * over an edge drag.
     */
    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        disallowInterceptTouchEvent = disallow;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    class SwipeBackLayout extends FrameLayout {
        private final Paint scrimPaint = new Paint();
        private final int touchSlop;
        private float downX, downY;
        /**
         * edgeTouched means the current gesture began in the edge strip, and dragging means it has
         * since become a swipe; track clears both on up or cancel.
         */
        private boolean edgeTouched, dragging;
        /**
         * The drag distance as a part of the width, set by moveTo and read by release and
         * dispatchDraw.
         */
        private float percent;

        SwipeBackLayout(Activity activity) {
            super(activity);
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
            setWillNotDraw(false);
        }

        private View page() {
            return getChildAt(0);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // When the flag is set, children's requests are dropped, so onInterceptTouchEvent
            // keeps seeing every move and can take the gesture over.
            if (!disallowInterceptTouchEvent) {
                super.requestDisallowInterceptTouchEvent(disallowIntercept);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!swipeBackEnable || page() == null) {
                return false;
            }
            track(ev);
            // Once dragging turns true the layout intercepts: later events go to its onTouchEvent,
            // and the child gets a cancel, as ViewGroup does on interception.
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!swipeBackEnable || page() == null) {
                return false;
            }
            // A down that reaches here has already passed through onInterceptTouchEvent, which
            // ViewGroup calls on every down; tracking it again would call onEdgeTouch twice.
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
                track(ev);
            }
            // Claiming a down at the edge keeps the rest of the gesture coming to this layout when
            // no child took it.
            return edgeTouched || dragging;
        }

        private void track(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    // The wider strip wins: a width of 1080 with percent 0.1 gives 108 px, against
                    // the 60 px default.
                    edgeTouched = downX <= Math.max(swipeEdge, swipeEdgePercent * getWidth());
                    if (edgeTouched) {
                        for (SwipeListener listener : listeners) {
                            listener.onEdgeTouch();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    // The drag starts only after the finger moves right past the slop threshold
                    // and more sideways than up or down. With a slop of 24, dx 30 with dy 10
                    // starts a drag, while dx 30 with dy 40 does not.
                    if (edgeTouched && !dragging
                            && dx > touchSlop / swipeSensitivity && dx > Math.abs(ev.getY() - downY)) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Clamped at 0, so moving left of the start point does not pull the page
                        // left of its place.
                        moveTo(Math.max(0, dx));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        release();
                    }
                    // Both flags are cleared after release so the next gesture starts fresh.
                    edgeTouched = false;
                    dragging = false;
                    break;
            }
        }

        private void moveTo(float px) {
            page().setTranslationX(px);
            // A width of 1080 and px 540 give 0.5; a layout not yet laid out (width 0) reports 0
            // instead of dividing by zero.
            percent = getWidth() > 0 ? px / getWidth() : 0;
            invalidate();
            for (SwipeListener listener : listeners) {
                listener.onScroll(percent, (int) px);
            }
        }

        private void release() {
            // Only the last moved position counts; with the default 0.5, a page let go at 540 of
            // 1080 px closes.
            if (percent >= closePercent) {
                for (SwipeListener listener : listeners) {
                    listener.onScrollToClose();
                }
                // The page slides the rest of the way out in 150 ms, and the activity finishes
                // only when that animation ends.
                page().animate().translationX(getWidth()).setDuration(150)
                        .withEndAction(activity::finish).start();
            } else {
                // Reset to 0, so the scrim drawn while the page animates back uses the full alpha
                // of scrimColor.
                percent = 0;
                page().animate().translationX(0).setDuration(150).start();
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            View page = page();
            if (page != null && page.getTranslationX() > 0) {
                // The scrim fades as the drag grows: the default alpha of 128 at percent 0.25
                // gives 96.
                int alpha = (int) (Color.alpha(scrimColor) * (1 - percent));
                // Keeps the RGB of scrimColor and puts in the scaled alpha.
                scrimPaint.setColor((scrimColor & 0x00FFFFFF) | (alpha << 24));
                // Covers only the strip the page has uncovered, left of its moved edge; it is
                // drawn before the children, so the page paints over it.
                canvas.drawRect(0, 0, page.getLeft() + page.getTranslationX(), getHeight(), scrimPaint);
            }
            super.dispatchDraw(canvas);
        }
    }
}
