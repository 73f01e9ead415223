/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b;

/** A particle's motion. */
public class d {
    public float vx, vy;

    /** Adds to the velocity. */
    public void a(float vx, float vy) {
        this.vx += vx;
        this.vy += vy;
    }
}
