/*
 * Emits particles from ParticleSystem at one point over the activity's content frame and follows
 * them with main-looper time. Emission must add one view to the content frame and place the first
 * particle on the point. After 300 ms that particle must have moved and more must have been
 * emitted. After a further second none are active, and cancel must remove the view.
 */
package com.lanvalio.library.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ParticleSystemTest {

    @Test
    public void emitsAtThePointOverTheContentAndParticlesMove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<Drawable> drawables = Collections.singletonList(
                new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ParticleSystem ps = new ParticleSystem(activity, 20, drawables, 800);
        ps.setSpeedRange(0.2f, 0.3f);
        ps.setFadeOut(100, new AccelerateInterpolator());

        ps.emit(100, 200, 400);
        assertEquals(1, content.getChildCount());
        // mActiveParticles and mCurrentX are read directly because this test shares the library's
        // package.
        Particle first = ps.mActiveParticles.get(0);
        assertEquals(100f, first.mCurrentX, 0.01f);
        assertEquals(200f, first.mCurrentY, 0.01f);

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The bound of 50 after 300 ms stays below 0.2 × 300 = 60, the slowest set speed times the
        // elapsed time.
        double moved = Math.hypot(first.mCurrentX - 100, first.mCurrentY - 200);
        assertTrue("moved " + moved, moved >= 50);
        // More than one active particle shows that emission went on over time rather than
        // happening once.
        assertTrue(ps.mActiveParticles.size() > 1);

        // past the emitting time and every particle's life: none left, and cancel takes the view off
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(ps.mActiveParticles.isEmpty());
        // cancel is called after every particle has expired, and it must still take the view off
        // the content frame.
        ps.cancel();
        assertFalse(content.getChildCount() > 0);
    }
}
