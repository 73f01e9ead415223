/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.e;

/** Shape: an entity with a size and a scale. */
public class a extends org.anddev.andengine.d.a_2 {
    protected float width, height;
    private final float baseHeight;
    public float scaleX = 1, scaleY = 1, scaleCenterY;

    public a(float x, float y, float width, float height) {
        super(x, y);
        this.width = width;
        this.height = height;
        this.baseHeight = height;
    }

    public float o() {
        return width;
    }

    public float p() {
        return height;
    }

    public float q() {
        return baseHeight;
    }

    public float r() {
        return width * scaleX;
    }

    public float s() {
        return height * scaleY;
    }

    public void e(float scaleX) {
        this.scaleX = scaleX;
    }

    public void f(float scaleY) {
        this.scaleY = scaleY;
    }

    public void g(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void h(float scaleCenterY) {
        this.scaleCenterY = scaleCenterY;
    }
}
