/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.a;

/** A path: the points xs[i], ys[i]. */
public class n {
    final float[] xs, ys;

    public n(float[] xs, float[] ys) {
        this.xs = xs;
        this.ys = ys;
    }
}
