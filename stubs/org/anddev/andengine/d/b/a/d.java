/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.a;

/** Emits from one point. */
public class d extends c {
    private final float x, y;

    public d(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public float[] a() {
        return new float[] { x, y };
    }
}
