/*
 * Plays an AnimationDrawable on a particle. After the base update reports the particle still
 * alive, the elapsed time picks which frame's bitmap becomes the particle image, and the animation
 * loops unless it is one-shot.
 */
package com.lanvalio.library.particle;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public class AnimatedParticle extends Particle {

    private AnimationDrawable mAnimationDrawable;
    /**
     * Sum of all frame durations in ms, which is the length of one animation cycle.
     */
    private int mTotalTime;

    public AnimatedParticle(AnimationDrawable animationDrawable) {
        this.mAnimationDrawable = animationDrawable;
        mImage = ((BitmapDrawable)animationDrawable.getFrame(0)).getBitmap();

        mTotalTime = 0;
        for (int i = 0; i < this.mAnimationDrawable.getNumberOfFrames(); i++) {
            mTotalTime += this.mAnimationDrawable.getDuration(i);
        }
    }

    @Override
    public boolean update(long miliseconds) {
        boolean particleAlive = super.update(miliseconds);

        if (!particleAlive) {
            return false;
        }

        long currentMili = miliseconds - mStartingMilisecond;
        // A one-shot animation ends the particle once the elapsed time passes one full cycle.
        if (currentMili > mTotalTime) {

            if (mAnimationDrawable.isOneShot()) {
                return false;
            }

            currentMili = currentMili % mTotalTime;
        }

        // Example: frames of 100 and 200 ms total 300. At 450 ms elapsed, 450 % 300 = 150, which
        // is past 100 but under 300, so frame 1 is chosen.
        long totalMiliseconds = 0;
        for (int i = 0; i < mAnimationDrawable.getNumberOfFrames(); i++) {
            totalMiliseconds += mAnimationDrawable.getDuration(i);

            if (totalMiliseconds > currentMili) {
                mImage = ((BitmapDrawable)mAnimationDrawable.getFrame(i)).getBitmap();
                break;
            }
        }

        return true;
    }
}
