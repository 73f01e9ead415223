/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.c.a;

/** Camera: the part of the scene shown, x and y its top left corner. */
public class a_2 {
    public float x, y, width, height;

    public a_2(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    public void a(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float f() {
        return width;
    }

    /** Center y. */
    public float g() {
        return y + height / 2;
    }

    /** Moves the center. */
    public void a(float centerX, float centerY) {
        x = centerX - width / 2;
        y = centerY - height / 2;
    }
}
