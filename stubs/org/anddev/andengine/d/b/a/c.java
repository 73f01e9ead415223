/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.a;

/** Particle emitter. */
public abstract class c {
    /** A spawn point: x, y. */
    public abstract float[] a();
}
