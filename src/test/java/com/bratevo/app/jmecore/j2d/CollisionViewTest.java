package com.bratevo.app.jmecore.j2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bratevo.app.jmecore.R;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Tests jbox2d-driven views under Robolectric by advancing the main looper's clock instead of
 * waiting in real time. The first test places one 40×40 child in a CollisionView inside a real
 * activity. Once layout has run, the child carries a physics body under R.id.view_body_tag, and
 * looper time moves it: it falls, settles on the bottom wall, then rolls to the right wall after a
 * sensor tilt. The second test builds a body by hand in a zero-gravity World, tags it onto a
 * CollisionModelView, and checks the velocity a touch drag leaves on it.
 */
@RunWith(RobolectricTestRunner.class)
public class CollisionViewTest {

    @Test
    public void childFallsUnderGravityAndStaysInsideTheWalls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CollisionView collisionView = new CollisionView(activity);
        View child = new View(activity);
        // Centred, so the child starts in the middle with room to fall.
        collisionView.addView(child, new FrameLayout.LayoutParams(40, 40, Gravity.CENTER));
        activity.setContentView(collisionView);
        // Runs the pending layout; the child's body is attached under the tag only after that.
        ShadowLooper.idleMainLooper();
        assertNotNull(child.getTag(R.id.view_body_tag));
        float startY = child.getY();

        // 300 ms of looper time must move the child more than 10 px down.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue("fell from " + startY + " to " + child.getY(), child.getY() > startY + 10);

        // it comes to rest on the bottom wall, not through it
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // Floor is the y of the child's top edge when it rests on the bottom wall: parent height
        // minus child height. A 2 px tolerance allows for the body settling.
        float floor = collisionView.getHeight() - child.getHeight();
        assertEquals(floor, child.getY(), 2f);

        // tilted to the right it rolls to the right wall and stops there
        collisionView.onSensorChanged(10f, 0f);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(collisionView.getWidth() - child.getWidth(), child.getX(), 2f);
        assertTrue(child.getY() <= floor + 2f);
    }

    @Test
    public void flingPushesTheBodyTheWayTheFingerDragged() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CollisionModelView view = new CollisionModelView(activity);
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.DYNAMIC;
        bodyDef.position.set(5, 5);
        // Zero gravity, so the only velocity the body gets comes from the fling.
        Body body = new World(new Vec2(0, 0)).createBody(bodyDef);
        view.setTag(R.id.view_body_tag, body);

        // dragged 30 px to the left and 10 px up, released far from the top-left corner
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 230, 310, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 300, 0));
        Vec2 velocity = body.getLinearVelocity();
        // The finger moved from (230, 310) to (200, 300), so dx = -30 and dy = -10, giving a ratio
        // of 3. The ratio alone also fits both signs positive, so the x < 0 check pins the
        // direction to left and up.
        assertEquals(3f, velocity.x / velocity.y, 1e-4f);
        assertTrue(velocity.x < 0);
    }
}
