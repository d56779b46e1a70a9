package com.lanvalio.library.particle.modifiers;

import com.lanvalio.library.particle.Particle;

/**
 * Every class implementing {@link ParticleModifier} may alter each particle's state in every loop.
 */
public interface ParticleModifier {
    /**
     * miliseconds is the particle's elapsed time, not the time since the last frame.
     */
    void apply(Particle particle, long miliseconds);
}
