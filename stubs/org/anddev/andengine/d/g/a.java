/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.g;

/** Changeable text. */
public class a extends b {
    public a(org.anddev.andengine.opengl.b.a font, String text) {
        super(0, 0, font, text);
    }

    /**
     * maxLength is ignored here. AndEngine sizes the text's buffer by it.
     */
    public a(float x, float y, org.anddev.andengine.opengl.b.a font, String text, int maxLength) {
        super(x, y, font, text);
    }

    public void a(String text) {
        this.text = text;
        width = font.a(text);
    }
}
