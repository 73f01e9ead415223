/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.c;

/** Gives each particle a lifetime, then kills it. */
public class d implements e {
    private final float minLife, maxLife;

    public d(float life) {
        this(life, life);
    }

    public d(float minLife, float maxLife) {
        this.minLife = minLife;
        this.maxLife = maxLife;
    }

    @Override
    public void a(org.anddev.andengine.d.b.a_2 particle) {
        particle.life = minLife + (float) Math.random() * (maxLife - minLife);
    }

    @Override
    public void b(org.anddev.andengine.d.b.a_2 particle) {
        if (particle.life <= 0) {
            particle.c();
        }
    }
}
