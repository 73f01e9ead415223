/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.b;

/** Colour initializer. */
public class e implements f {
    private final float red, green, blue;

    public e(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void a(org.anddev.andengine.d.b.a_2 particle) {
        particle.a(red, green, blue);
    }
}
