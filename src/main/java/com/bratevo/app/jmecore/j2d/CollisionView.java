package com.bratevo.app.jmecore.j2d;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bratevo.app.jmecore.R;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 * A FrameLayout whose children fall and roll in a jbox2d world: each child gets a body (tagged on
 * the child under R.id.view_body_tag), the edges of the view are walls, and the world is stepped
 * about 60 times a second while the view is attached, moving and turning the children.
 */
public class CollisionView extends FrameLayout {
    /**
     * Pixels per world metre.
     */
    private static final float RATIO = 50f;
    /**
     * Half the wall thickness in metres; walls lie just outside the view. A 1080 px wide view is
     * 21.6 m, so the top wall is centred at (10.8, -1) with half-extents 12.8 by 1, reaching 2 m
     * past each side to close the corners.
     */
    private static final float WALL = 1f;
    /**
     * About 60 frames a second; the time step() takes comes on top.
     */
    private static final long FRAME_MS = 16;

    private World world;
    private Body[] walls;
    private int wallWidth, wallHeight;
    private boolean running;
    private long lastStep;

    private final Runnable stepper = new Runnable() {
        @Override
        public void run() {
            // Set false on detach, so a stepper already queued ends the loop.
            if (!running) {
                return;
            }
            step();
            postDelayed(this, FRAME_MS);
        }
    };

    public CollisionView(Context context) {
        super(context);
        createNewWorld();
    }

    public CollisionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createNewWorld();
    }

    public CollisionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createNewWorld();
    }

    /**
     * Starts over with an empty world under plain downward gravity; the children present get new
     * bodies at their laid-out places on the next layout.
     */
    public void createNewWorld() {
        world = new World(new Vec2(0, 10f));
        // The old walls belong to the old world; the next layout builds new ones.
        walls = null;
        for (int i = 0; i < getChildCount(); i++) {
            // Cleared tags make onLayout create bodies in the new world.
            getChildAt(i).setTag(R.id.view_body_tag, null);
        }
        requestLayout();
    }

    /**
     * One frame: steps the world and moves the children. The view runs it itself while attached;
     * one drawn offscreen (the live wallpaper) is stepped by its owner.
     */
    public void step() {
        // Steps by the time that really passed, so a late frame does not slow the world down
        long now = SystemClock.uptimeMillis();
        // Capped at 50 ms: after a pause, or on a first step while lastStep is still 0, the world
        // moves at most 0.05 s. 8 velocity and 3 position iterations.
        world.step(Math.min(now - lastStep, 50) / 1000f, 8, 3);
        lastStep = now;
        moveChildren();
    }

    public void onSensorChanged(float x, float y) {
        world.setGravity(new Vec2(x, y));
        // Sleeping bodies would ignore the new gravity
        for (Body body = world.getBodyList(); body != null; body = body.getNext()) {
            body.setAwake(true);
        }
    }

    /**
     * Accelerometer values: tilting the device to a side pulls the children that way.
     */
    public void onSensorChanged(SensorEvent event) {
        // The accelerometer reads the reaction to gravity with y up, and screen y grows down, so y
        // keeps its sign: upright, values[1] ≈ 9.8 pulls down with 9.8. x is negated, so lowering
        // the right side pulls right.
        onSensorChanged(-event.values[0], event.values[1]);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // Before a real layout nothing is placed; zero-size walls would box the bodies into
        // nothing.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Rebuilt only when the size changes; other layout passes keep the walls.
        if (walls == null || width != wallWidth || height != wallHeight) {
            createWalls(width, height);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child not measured yet would get a zero-size body; a later layout picks it up.
            if (child.getTag(R.id.view_body_tag) == null && child.getWidth() > 0 && child.getHeight() > 0) {
                child.setTag(R.id.view_body_tag, createBody(child));
            }
        }
        // Overrides the places super.onLayout just gave the children, so they stay where their
        // bodies are.
        moveChildren();
    }

    private void createWalls(int width, int height) {
        if (walls != null) {
            for (Body wall : walls) {
                world.destroyBody(wall);
            }
        }
        float w = width / RATIO;
        float h = height / RATIO;
        walls = new Body[]{
                createWall(w / 2, -WALL, w / 2 + WALL * 2, WALL),
                createWall(w / 2, h + WALL, w / 2 + WALL * 2, WALL),
                createWall(-WALL, h / 2, WALL, h / 2 + WALL * 2),
                createWall(w + WALL, h / 2, WALL, h / 2 + WALL * 2)};
        wallWidth = width;
        wallHeight = height;
    }

    private Body createWall(float x, float y, float halfWidth, float halfHeight) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;
        bodyDef.position.set(x, y);
        Body body = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);
        body.createFixture(shape, 0);
        return body;
    }

    private Body createBody(View child) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.DYNAMIC;
        // Children laid out on one spot (the screens centre them all) would stay stacked, as
        // coincident discs have no direction to part in: each starts half a pixel further along
        bodyDef.position.set((child.getLeft() + child.getWidth() / 2f) / RATIO + indexOfChild(child) * 0.01f,
                (child.getTop() + child.getHeight() / 2f) / RATIO);
        Body body = world.createBody(bodyDef);
        Shape shape;
        // Square children (the icons) roll as discs, others slide as boxes
        if (child.getWidth() == child.getHeight()) {
            shape = new CircleShape();
            shape.m_radius = child.getWidth() / 2f / RATIO;
        } else {
            PolygonShape box = new PolygonShape();
            box.setAsBox(child.getWidth() / 2f / RATIO, child.getHeight() / 2f / RATIO);
            shape = box;
        }
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.6f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;
        body.createFixture(fixtureDef);
        return body;
    }

    private void moveChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Body body = (Body) child.getTag(R.id.view_body_tag);
            if (body == null) {
                continue;
            }
            Vec2 position = body.getPosition();
            // Body positions are centres in metres: a body at (2, 3) with a 100 px child gives x
            // 50, y 100.
            child.setX(position.x * RATIO - child.getWidth() / 2f);
            child.setY(position.y * RATIO - child.getHeight() / 2f);
            child.setRotation((float) Math.toDegrees(body.getAngle()));
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Body body = (Body) child.getTag(R.id.view_body_tag);
        // A body from a world createNewWorld replaced is not destroyed in the new one.
        if (body != null && body.getWorld() == world) {
            world.destroyBody(body);
        }
        child.setTag(R.id.view_body_tag, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        lastStep = SystemClock.uptimeMillis();
        // Removed first, so attaching again keeps a single stepper running.
        removeCallbacks(stepper);
        postDelayed(stepper, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(stepper);
        super.onDetachedFromWindow();
    }
}
