/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.opengl.c.d;

/** Texture region. */
public class b {
    public final org.anddev.andengine.opengl.c.a_2 texture;
    public final int x, y;
    private final int width, height;
    public boolean flipped;

    public b(org.anddev.andengine.opengl.c.a_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }

    /** Flips it horizontally. */
    public void g() {
        flipped = true;
    }
}
