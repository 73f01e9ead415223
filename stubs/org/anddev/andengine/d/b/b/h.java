/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.b;

/** Random velocity initializer. */
public class h implements f {
    private float minVx, maxVx;
    private final float minVy, maxVy;

    public h(float minVx, float maxVx, float minVy, float maxVy) {
        a(minVx, maxVx);
        this.minVy = minVy;
        this.maxVy = maxVy;
    }

    /** Resets the x range. */
    public void a(float minVx, float maxVx) {
        this.minVx = minVx;
        this.maxVx = maxVx;
    }

    @Override
    public void a(org.anddev.andengine.d.b.a_2 particle) {
        // This adds to the velocity, while AndEngine's initializer sets it. The result is the same
        // for a new particle.
        particle.k().a(minVx + (float) Math.random() * (maxVx - minVx), minVy + (float) Math.random() * (maxVy - minVy));
    }
}
