/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.g;

/** Text, sized by the font's measure of it. */
public class b extends org.anddev.andengine.d.e.a {
    protected final org.anddev.andengine.opengl.b.a font;
    public String text;

    /**
     * The alignment is ignored here. AndEngine uses it to align multi-line text.
     */
    public b(org.anddev.andengine.opengl.b.a font, String text, org.anddev.andengine.f.c align) {
        this(0, 0, font, text);
    }

    protected b(float x, float y, org.anddev.andengine.opengl.b.a font, String text) {
        super(x, y, font.a(text), font.b());
        this.font = font;
        this.text = text;
    }
}
