/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.b;

/** Scale initializer. */
public class g implements f {
    private final float scale;

    public g(float scale) {
        this.scale = scale;
    }

    @Override
    public void a(org.anddev.andengine.d.b.a_2 particle) {
        particle.g(scale);
    }
}
