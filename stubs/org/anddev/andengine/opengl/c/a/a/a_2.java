/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.opengl.c.a.a;

/** Texture atlas. */
public class a_2 extends org.anddev.andengine.opengl.c.a_2 {
    public final org.anddev.andengine.opengl.c.f options;

    public a_2(int width, int height, org.anddev.andengine.opengl.c.f options) {
        super(width, height);
        this.options = options;
    }
}
