package com.bratevo.app.yuanqi.jme3d.swipbackhelper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Checks SwipeBackHelper's swipe-to-close on an activity that wires it in onCreate and
 * onPostCreate. The page closes at 0.8 of its width, and its listener records onScrollToClose in
 * closeReported. The test sends synthetic horizontal drags to the decor view and advances the
 * looper for the settle animation. A drag to about half the width must leave the page open and
 * unreported. A drag to 95 % of the width must report the close and finish the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeBackHelperTest {

    /**
     * Wired the way the lock screen wires it.
     */
    public static class SwipePage extends Activity {
        /**
         * Set only by the listener's onScrollToClose, so it shows the helper itself reported the
         * close.
         */
        boolean closeReported;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
            // Called after setContentView, and the page is configured right after, before
            // onPostCreate finishes the setup.
            SwipeBackHelper.onCreate(this);
            // A close percent of 0.8 is the threshold the two drags fall either side of.
            SwipeBackHelper.getCurrentPage(this)
                    .setSwipeEdgePercent(0.5f)
                    .setClosePercent(0.8f)
                    .setDisallowInterceptTouchEvent(true)
                    .addListener(new SwipeListener() {
                        @Override
                        public void onScroll(float percent, int px) {
                        }

                        @Override
                        public void onEdgeTouch() {
                        }

                        @Override
                        public void onScrollToClose() {
                            closeReported = true;
                        }
                    });
        }

        @Override
        protected void onPostCreate(Bundle savedInstanceState) {
            super.onPostCreate(savedInstanceState);
            // Must follow super.onPostCreate, completing what onCreate began.
            SwipeBackHelper.onPostCreate(this);
        }
    }

    @Test
    public void closesThePageOnlyPastTheThreshold() {
        SwipePage page = Robolectric.buildActivity(SwipePage.class).setup().get();
        View decor = page.getWindow().getDecorView();
        // Runs layout so the decor view has a real width for the drag distances.
        ShadowLooper.idleMainLooper();
        int width = decor.getWidth();

        // Starts at x = 10 and moves by half the width, ending about halfway across: short of 0.8,
        // so the page must stay.
        drag(decor, 10, 10 + width / 2f);
        // One second of looper time lets the page slide back or close before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(page.isFinishing());
        assertFalse(page.closeReported);

        // Ends at 95 % of the width, past 0.8, so the page must close.
        drag(decor, 10, width * 0.95f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(page.closeReported);
        assertTrue(page.isFinishing());
    }

    /**
     * Sends a DOWN, five evenly spaced MOVEs 10 ms apart, then an UP at t + 60, all at y = 200.
     * For example, a drag from 10 to 110 moves through x = 30, 50, 70, 90 and 110.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, 200, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 200, 0));
    }
}
