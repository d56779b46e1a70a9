package com.lanvalio.library.particle.initializers;

import com.lanvalio.library.particle.Particle;

import java.util.Random;

/**
 * Every class implementing {@link ParticleInitializer} is able to initialize certain particle field.
 */
public interface ParticleInitializer {
    /**
     * Called with a shared Random so that every initializer draws from the same sequence.
     */
    void initParticle(Particle particle, Random random);
}
