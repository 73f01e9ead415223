/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.opengl.c;

/** Texture options. */
public class f {
    /**
     * This is one empty preset. AndEngine's texture options carry filter and wrap settings.
     */
    public static final f f = new f();
}
