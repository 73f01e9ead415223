/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b;

/** Particle: a sprite with a velocity, an age and a lifetime. */
public class a_2 extends org.anddev.andengine.d.f.b {
    public float life = Float.POSITIVE_INFINITY;
    public float age;
    public float alpha = 1;
    public boolean dead;
    private final d motion = new d();

    public a_2(float x, float y, org.anddev.andengine.opengl.c.d.b region) {
        super(x, y, region);
    }

    /** Seconds left to live. */
    public float b() {
        return life;
    }

    public void c() {
        dead = true;
    }

    public d k() {
        return motion;
    }
}
