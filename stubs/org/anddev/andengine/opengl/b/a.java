/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.opengl.b;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Font: measures text with a Paint of its typeface. */
public class a {
    public final org.anddev.andengine.opengl.c.a_2 texture;
    private final Paint paint = new Paint();

    public a(org.anddev.andengine.opengl.c.a_2 texture, Typeface typeface) {
        this.texture = texture;
        paint.setTypeface(typeface);
    }

    /** Width of the text. */
    public float a(String text) {
        return paint.measureText(text);
    }

    /** Line height. */
    public float b() {
        return paint.getFontSpacing();
    }
}
