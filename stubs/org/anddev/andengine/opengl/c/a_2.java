/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.opengl.c;

/** Texture. */
public class a_2 {
    public final int width, height;

    public a_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
