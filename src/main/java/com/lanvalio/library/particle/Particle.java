package com.lanvalio.library.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lanvalio.library.particle.modifiers.ParticleModifier;

import java.util.List;

/**
 * One particle: a bitmap whose centre starts at the emit point and moves by its speed, rotation
 * and modifiers for its time to live.
 */
public class Particle {

    protected Bitmap mImage;
    protected long mStartingMilisecond;

    public float mCurrentX;
    public float mCurrentY;
    public float mScale = 1f;
    public int mAlpha = 255;
    public float mInitialRotation = 0f;
    /** Degrees per second. */
    public float mRotationSpeed = 0f;
    /** Pixels per millisecond. */
    public float mSpeedX = 0f;
    public float mSpeedY = 0f;
    public long mTimeToLive;

    private float mInitialX;
    private float mInitialY;
    private float mRotation;
    private List<ParticleModifier> mModifiers;
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint();

    protected Particle() {
    }

    public Particle(Bitmap bitmap) {
        mImage = bitmap;
    }

    /**
     * Puts the particle at the emit point with its initial values reset.
     */
    public void configure(long timeToLive, float emitterX, float emitterY) {
        mTimeToLive = timeToLive;
        mInitialX = mCurrentX = emitterX;
        mInitialY = mCurrentY = emitterY;
        mScale = 1f;
        mAlpha = 255;
        mInitialRotation = 0f;
        mRotationSpeed = 0f;
        mSpeedX = 0f;
        mSpeedY = 0f;
    }

    public void activate(long startingMilisecond, List<ParticleModifier> modifiers) {
        mStartingMilisecond = startingMilisecond;
        mModifiers = modifiers;
        // This must come after the initializers, since it takes the rotation they chose as the
        // start.
        mRotation = mInitialRotation;
    }

    /**
     * miliseconds is the system's clock; returns false once the time to live has passed.
     */
    public boolean update(long miliseconds) {
        long realMiliseconds = miliseconds - mStartingMilisecond;
        // At exactly mTimeToLive the particle still updates. It ends on the first tick after.
        if (realMiliseconds > mTimeToLive) {
            return false;
        }
        // Position is computed from the start rather than accumulated, so late frames add no
        // drift. Example: 0.2 px/ms for 500 ms gives 100 px.
        mCurrentX = mInitialX + mSpeedX * realMiliseconds;
        mCurrentY = mInitialY + mSpeedY * realMiliseconds;
        // Example: 90 degrees per second at 2000 ms adds 180 degrees.
        mRotation = mInitialRotation + mRotationSpeed * realMiliseconds / 1000;
        if (mModifiers != null) {
            // Modifiers run after the base motion, so they may override position, scale or alpha.
            for (ParticleModifier modifier : mModifiers) {
                modifier.apply(this, realMiliseconds);
            }
        }
        return true;
    }

    public void draw(Canvas canvas) {
        if (mImage == null) {
            return;
        }
        float halfWidth = mImage.getWidth() / 2f;
        float halfHeight = mImage.getHeight() / 2f;
        mMatrix.reset();
        // The bitmap is rotated and scaled about its own centre, then moved so that centre lands
        // on (mCurrentX, mCurrentY).
        mMatrix.postRotate(mRotation, halfWidth, halfHeight);
        mMatrix.postScale(mScale, mScale, halfWidth, halfHeight);
        mMatrix.postTranslate(mCurrentX - halfWidth, mCurrentY - halfHeight);
        mPaint.setAlpha(mAlpha);
        canvas.drawBitmap(mImage, mMatrix, mPaint);
    }
}
