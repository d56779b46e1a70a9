/*
 * Drives FingerMagicUtils with synthetic touch events under native graphics. A press must start
 * particles at the touch point and paint the red particle image over the screen. A release,
 * followed by a second of main-looper time, must leave the content frame empty. A particle path
 * with no file behind it must add nothing at all. Private state is read through the reflective
 * field helper.
 */
package com.bratevo.app.yuanqi.widget.finger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FingerMagicUtilsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void touchEmitsParticlesWhereItLands() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File particle = File.createTempFile("particle", ".png");
        // A solid 90x90 red image makes every opaque particle pixel exactly Color.RED, which lets
        // the rendered screen be counted pixel by pixel.
        BufferedImage red = new BufferedImage(90, 90, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 90; y++) {
                red.setRGB(x, y, Color.RED);
            }
        }
        ImageIO.write(red, "png", particle);
        // The red assertions below rest on this temp file being the image the effect draws.
        FingerMagicUtils utils = new FingerMagicUtils(activity, "http://127.0.0.1/p.png", particle.getPath());

        // The arguments are downTime, eventTime, action, x, y and metaState, so this is a press at
        // (120, 260).
        utils.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 260, 0));
        // ps and mActiveParticles are private and reached by reflection; a non-empty list shows
        // that emission began during the down event itself.
        List<?> active = (List<?>) field(field(utils, "ps"), "mActiveParticles");
        assertFalse(active.isEmpty());
        for (Object p : active) {
            // No looper time has passed yet, so every particle must still sit on the touch point,
            // within 0.01.
            assertEquals(120f, (float) field(p, "mCurrentX"), 0.01f);
            assertEquals(260f, (float) field(p, "mCurrentY"), 0.01f);
        }
        // the live particles are drawn over the screen
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out the decor at a fixed 480x800 gives the overlay a known area to
        // draw into before the screen bitmap is captured.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        int redPixels = 0;
        for (int x = 0; x < 480; x++) {
            for (int y = 0; y < 800; y++) {
                // Only exact matches count, so blended or semi-transparent edge pixels are left
                // out.
                redPixels += screen.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        // The bound is well below one full copy of the image (90 × 90 = 8100 pixels), so scaling
        // or clipping can still pass, while a few stray red pixels cannot.
        assertTrue("red pixels " + redPixels, redPixels > 1000);

        // letting go stops the effect and takes it off the screen
        utils.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 260, 0));
        // Moving the main looper 1100 ms forward lets delayed work queued after the release run
        // before the content frame is inspected.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageThatCannotBeReadShowsNoEffect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing creates missing.png in the cache directory, so this particle image can never be
        // decoded.
        FingerMagicUtils utils = new FingerMagicUtils(activity, "http://127.0.0.1/p.png",
                new File(activity.getCacheDir(), "missing.png").getPath());

        utils.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 260, 0));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
    }

    /**
     * Starts at the object's runtime class and climbs superclasses until one declares the name, so
     * inherited private fields such as those on a particle's base class can be read too.
     */
    private static Object field(Object owner, String name) throws Exception {
        Class<?> c = owner.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }
}
