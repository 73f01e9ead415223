/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.opengl.b;

import java.util.ArrayList;
import java.util.List;

/** Font manager: keeps the loaded fonts. */
public class b {
    public final List<a> fonts = new ArrayList<>();

    public void a(a font) {
        fonts.add(font);
    }
}
