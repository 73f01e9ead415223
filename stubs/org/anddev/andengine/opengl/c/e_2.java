/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/** Texture manager: keeps the loaded textures. */
public class e_2 {
    public final List<a_2> textures = new ArrayList<>();

    public void a(a_2 texture) {
        // The texture is only listed. AndEngine's manager also loads it into GL.
        textures.add(texture);
    }
}
