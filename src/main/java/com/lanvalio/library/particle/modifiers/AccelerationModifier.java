/*
 * Moves a particle along a fixed direction by an amount that grows with the square of the
 * milliseconds passed in.
 */
package com.lanvalio.library.particle.modifiers;

import com.lanvalio.library.particle.Particle;

public class AccelerationModifier implements ParticleModifier {

    private float mVelocityX;
    private float mVelocityY;

    public AccelerationModifier(float acc, float angleInDegrees) {
        // Degrees to radians. For example, 0 degrees pushes along +X only.
        float angle = (float) (angleInDegrees * Math.PI / 180);
        mVelocityX = (float) (acc * Math.cos(angle));
        mVelocityY = (float) (acc * Math.sin(angle));
    }

    @Override
    public void apply(Particle particle, long miliseconds) {
        particle.mCurrentX += mVelocityX * ((float)miliseconds) * ((float)miliseconds);
        particle.mCurrentY += mVelocityY * ((float)miliseconds) * ((float)miliseconds);
    }
}
