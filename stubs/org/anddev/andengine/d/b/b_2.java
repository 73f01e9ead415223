/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b;

import java.util.ArrayList;
import java.util.List;

/** Particle system: spawns, moves, modifies and drops particles each frame. */
public class b_2 extends org.anddev.andengine.d.a_2 {
    private final org.anddev.andengine.d.b.a.c emitter;
    private final float minRate, maxRate;
    private final int maxParticles;
    private final org.anddev.andengine.opengl.c.d.b region;
    private final List<org.anddev.andengine.d.b.b.f> initializers = new ArrayList<>();
    private final List<org.anddev.andengine.d.b.c.e> particleModifiers = new ArrayList<>();
    public final List<a_2> particles = new ArrayList<>();
    public boolean spawning = true;
    public boolean flag;
    private float pending;

    public b_2(org.anddev.andengine.d.b.a.c emitter, float minRate, float maxRate, int maxParticles,
            org.anddev.andengine.opengl.c.d.b region) {
        this.emitter = emitter;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxParticles = maxParticles;
        this.region = region;
    }

    public void a(boolean spawning) {
        this.spawning = spawning;
    }

    public void b() {
        flag = true;
    }

    public void a(org.anddev.andengine.d.b.b.f initializer) {
        initializers.add(initializer);
    }

    public void b(org.anddev.andengine.d.b.b.f initializer) {
        initializers.remove(initializer);
    }

    public void a(org.anddev.andengine.d.b.c.e modifier) {
        particleModifiers.add(modifier);
    }

    public void b(org.anddev.andengine.d.b.c.e modifier) {
        particleModifiers.remove(modifier);
    }

    @Override
    protected void a(float seconds) {
        super.a(seconds);
        for (a_2 particle : new ArrayList<>(particles)) {
            particle.age += seconds;
            particle.life -= seconds;
            particle.a_(particle.e() + particle.k().vx * seconds, particle.f() + particle.k().vy * seconds);
            for (org.anddev.andengine.d.b.c.e modifier : new ArrayList<>(particleModifiers)) {
                if (!particle.dead) {
                    modifier.b(particle);
                }
            }
            if (particle.dead) {
                particles.remove(particle);
            }
        }
        if (!spawning) {
            return;
        }
        pending += (minRate + (float) Math.random() * (maxRate - minRate)) * seconds;
        for (; pending >= 1; pending--) {
            if (particles.size() < maxParticles) {
                spawn();
            }
        }
    }

    private void spawn() {
        float[] point = emitter.a();
        a_2 particle = new a_2(point[0], point[1], region);
        for (org.anddev.andengine.d.b.b.f initializer : new ArrayList<>(initializers)) {
            initializer.a(particle);
        }
        for (org.anddev.andengine.d.b.c.e modifier : new ArrayList<>(particleModifiers)) {
            if (!particle.dead) {
                modifier.a(particle);
            }
        }
        if (!particle.dead) {
            particles.add(particle);
        }
    }
}
