/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.a;

/** Emits from a horizontal line centred on centerX, centerY. */
public class e extends c {
    private final float centerX, width;
    private float centerY;

    public e(float centerX, float centerY, float width) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
    }

    /** Moves the centre y. */
    public void b(float centerY) {
        this.centerY = centerY;
    }

    @Override
    public float[] a() {
        return new float[] { centerX - width / 2 + (float) Math.random() * width, centerY };
    }
}
