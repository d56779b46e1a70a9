/*
 * Runs a particle effect. A fixed pool is built in the constructor, and the set methods add
 * initializers (per-particle start values) and modifiers (changes over time). emit fixes a rate,
 * adds a full-screen view over the activity's content and starts a self-posting tick on the main
 * looper. Each tick activates the particles now due, advances the live ones and returns the
 * expired ones to the pool. The effect stops when emission has ended and none is alive. Particles
 * move between the idle pool and the active list; after construction none are created.
 */
package com.lanvalio.library.particle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.lanvalio.library.particle.initializers.ParticleInitializer;
import com.lanvalio.library.particle.modifiers.AccelerationModifier;
import com.lanvalio.library.particle.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Emits particles from a point for a given time and draws them over the activity's content,
 * updated about 60 times a second on the main thread.
 */
public class ParticleSystem {

    /**
     * 16 ms per tick is about 62 updates a second.
     */
    private static final long FRAME_MILLIS = 16;

    private final Activity mActivity;
    private final int mMaxParticles;
    private final long mTimeToLive;
    private final Random mRandom = new Random();
    /**
     * Ticks run on the main thread, like onDraw, so the unsynchronized lists are only touched from
     * one thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Idle pool; its size is maxParticles, or zero when drawables is empty, and then nothing is
     * ever emitted.
     */
    private final List<Particle> mParticles = new ArrayList<>();
    final List<Particle> mActiveParticles = new ArrayList<>();
    private final List<ParticleInitializer> mInitializers = new ArrayList<>();
    private final List<ParticleModifier> mModifiers = new ArrayList<>();

    private ParticleField mField;
    private float mEmitterX;
    private float mEmitterY;
    private long mEmitStart;
    private int mEmittingTime;
    private int mEmitted;
    /** Particles per millisecond. */
    private float mRate;
    private volatile boolean mEmitting;
    /**
     * Guards against starting a second tick chain, which would run updates twice as often.
     */
    private boolean mRunning;

    /**
     * Reposts itself while mRunning holds; onUpdate clears that flag once everything has ended,
     * and the chain then stops after the current tick.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onUpdate(SystemClock.uptimeMillis());
            if (mRunning) {
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    /**
     * Each particle takes the drawables in turn; an AnimationDrawable gives an animated particle.
     * With a null activity nothing is put on a window: the caller draws with draw(Canvas).
     */
    public ParticleSystem(Activity activity, int maxParticles, List<Drawable> drawables, long timeToLive) {
        mActivity = activity;
        mMaxParticles = maxParticles;
        mTimeToLive = timeToLive;
        // Drawables are used in turn; with 3 drawables and 5 particles the order is 0,1,2,0,1. Any
        // drawable that is not an AnimationDrawable must be a BitmapDrawable, or the cast throws.
        for (int i = 0; i < maxParticles && drawables.size() > 0; i++) {
            Drawable drawable = drawables.get(i % drawables.size());
            if (drawable instanceof AnimationDrawable) {
                mParticles.add(new AnimatedParticle((AnimationDrawable) drawable));
            } else {
                mParticles.add(new Particle(((BitmapDrawable) drawable).getBitmap()));
            }
        }
    }

    public ParticleSystem setScaleRange(final float minScale, final float maxScale) {
        mInitializers.add(new ParticleInitializer() {
            @Override
            public void initParticle(Particle particle, Random random) {
                // Uniform in [minScale, maxScale) and drawn again for each activation.
                particle.mScale = minScale + random.nextFloat() * (maxScale - minScale);
            }
        });
        return this;
    }

    /**
     * Speeds in pixels per millisecond, in a random direction.
     */
    public ParticleSystem setSpeedRange(final float speedMin, final float speedMax) {
        mInitializers.add(new ParticleInitializer() {
            @Override
            public void initParticle(Particle particle, Random random) {
                float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
                // Angles are whole degrees from 0 to 359, and screen y grows downward, so 90 moves
                // a particle down.
                double angle = Math.toRadians(random.nextInt(360));
                particle.mSpeedX = (float) (speed * Math.cos(angle));
                particle.mSpeedY = (float) (speed * Math.sin(angle));
            }
        });
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        // Modifiers are shared by every particle and run in the order added, after speed and
        // rotation have set the position.
        mModifiers.add(new AccelerationModifier(acceleration, angle));
        return this;
    }

    /**
     * Degrees per second.
     */
    public ParticleSystem setRotationSpeedRange(final float minRotationSpeed, final float maxRotationSpeed) {
        mInitializers.add(new ParticleInitializer() {
            @Override
            public void initParticle(Particle particle, Random random) {
                particle.mRotationSpeed = minRotationSpeed + random.nextFloat() * (maxRotationSpeed - minRotationSpeed);
            }
        });
        return this;
    }

    /**
     * Fades each particle out over its last milisecondsBeforeEnd.
     */
    public ParticleSystem setFadeOut(final long milisecondsBeforeEnd, final Interpolator interpolator) {
        mModifiers.add(new ParticleModifier() {
            @Override
            public void apply(Particle particle, long miliseconds) {
                // Example: time to live 1000 and milisecondsBeforeEnd 300 give fadeStart 700; at
                // 850 the progress is 0.5, and with a linear interpolator alpha is 127.
                long fadeStart = particle.mTimeToLive - milisecondsBeforeEnd;
                // A zero or negative fade length keeps full alpha for the particle's whole life.
                if (milisecondsBeforeEnd <= 0 || miliseconds < fadeStart) {
                    particle.mAlpha = 255;
                    return;
                }
                float progress = Math.min(1f, (float) (miliseconds - fadeStart) / milisecondsBeforeEnd);
                particle.mAlpha = (int) (255 * (1 - interpolator.getInterpolation(progress)));
            }
        });
        return this;
    }

    public ParticleSystem setInitialRotationRange(final int minAngle, final int maxAngle) {
        mInitializers.add(new ParticleInitializer() {
            @Override
            public void initParticle(Particle particle, Random random) {
                particle.mInitialRotation = minAngle + random.nextFloat() * (maxAngle - minAngle);
            }
        });
        return this;
    }

    /**
     * Emits from (emitterX, emitterY) for emittingTime ms, as fast as the pool allows all its
     * particles to be alive at once.
     */
    public void emit(int emitterX, int emitterY, int emittingTime) {
        mEmitterX = emitterX;
        mEmitterY = emitterY;
        mEmittingTime = emittingTime;
        // The rate spreads the whole pool over the shorter of the emitting time and the lifetime;
        // 100 particles with 2000 ms emitting and 1000 ms life give 0.1 per ms. The max(1) keeps a
        // zero from dividing.
        mRate = (float) mMaxParticles / Math.max(1, Math.min(emittingTime, mTimeToLive));
        mEmitted = 0;
        mEmitStart = SystemClock.uptimeMillis();
        mEmitting = true;
        // The overlay is added once and reused by later emits; with no activity the caller draws
        // the particles itself.
        if (mField == null && mActivity != null) {
            mField = new ParticleField(mActivity);
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(mField, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // An immediate update makes the first particle appear at once, since due is 1 at elapsed
        // 0.
        onUpdate(mEmitStart);
        if (!mRunning) {
            mRunning = true;
            mHandler.postDelayed(mTick, FRAME_MILLIS);
        }
    }

    /**
     * Only particles activated later start from the new point; live ones keep the start point that
     * configure gave them.
     */
    public void updateEmitPoint(int emitterX, int emitterY) {
        mEmitterX = emitterX;
        mEmitterY = emitterY;
    }

    /**
     * No new particles; the live ones go on to the end of their time.
     */
    public void stopEmitting() {
        mEmitting = false;
    }

    /**
     * Ends the effect at once and takes its view off the activity.
     */
    public void cancel() {
        mEmitting = false;
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        // Live particles go back to the pool, so a later emit has the full pool again.
        mParticles.addAll(mActiveParticles);
        mActiveParticles.clear();
        if (mField != null) {
            ViewGroup parent = (ViewGroup) mField.getParent();
            if (parent != null) {
                parent.removeView(mField);
            }
            mField = null;
        }
    }

    /**
     * Draws the live particles; true while there are some or more are to come.
     */
    public boolean draw(Canvas canvas) {
        for (Particle particle : mActiveParticles) {
            particle.draw(canvas);
        }
        // Lets a caller that draws itself know when to stop redrawing.
        return mEmitting || !mActiveParticles.isEmpty();
    }

    private void onUpdate(long now) {
        if (mEmitting) {
            long elapsed = now - mEmitStart;
            if (elapsed >= mEmittingTime) {
                mEmitting = false;
            } else {
                // Example: at rate 0.1 and elapsed 35, due is 4. The loop catches up after late
                // ticks, and it stops early when the pool is empty.
                int due = 1 + (int) (elapsed * mRate);
                while (mEmitted < due && !mParticles.isEmpty()) {
                    activateParticle(now);
                    mEmitted++;
                }
            }
        }
        // Walking backwards lets removal happen without skipping the next particle.
        for (int i = mActiveParticles.size() - 1; i >= 0; i--) {
            Particle particle = mActiveParticles.get(i);
            if (!particle.update(now)) {
                mActiveParticles.remove(i);
                mParticles.add(particle);
            }
        }
        if (!mEmitting && mActiveParticles.isEmpty()) {
            mRunning = false;
        }
        if (mField != null) {
            mField.invalidate();
        }
    }

    private void activateParticle(long now) {
        // Takes from the front, so particles are reused in the order they returned.
        Particle particle = mParticles.remove(0);
        // configure resets the start values, the initializers then overwrite them, and only after
        // that does activate copy the initial rotation; a different order would lose those values.
        particle.configure(mTimeToLive, mEmitterX, mEmitterY);
        for (ParticleInitializer initializer : mInitializers) {
            initializer.initParticle(particle, mRandom);
        }
        particle.activate(now, mModifiers);
        mActiveParticles.add(particle);
    }

    /**
     * The view over the content that draws the live particles.
     */
    private class ParticleField extends View {

        ParticleField(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = mActiveParticles.size() - 1; i >= 0; i--) {
                mActiveParticles.get(i).draw(canvas);
            }
        }
    }
}
