/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.c;

/** The engine: holds its options, the texture and font managers and the scene. */
public class a_2 {
    public final org.anddev.andengine.c.c.a_2 options;
    public org.anddev.andengine.d.d.b scene;
    private final org.anddev.andengine.opengl.c.e_2 textureManager = new org.anddev.andengine.opengl.c.e_2();
    private final org.anddev.andengine.opengl.b.b fontManager = new org.anddev.andengine.opengl.b.b();

    public a_2(org.anddev.andengine.c.c.a_2 options) {
        this.options = options;
    }

    public org.anddev.andengine.opengl.c.e_2 f() {
        return textureManager;
    }

    public org.anddev.andengine.opengl.b.b g() {
        return fontManager;
    }
}
