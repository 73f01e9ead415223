/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.c;

/** Fades each particle's alpha to 0 between two of its ages, in seconds. */
public class a implements e {
    private final float from, to;

    public a(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public void a(org.anddev.andengine.d.b.a_2 particle) {
    }

    @Override
    public void b(org.anddev.andengine.d.b.a_2 particle) {
        if (particle.age > from) {
            particle.alpha = Math.max(0, 1 - (particle.age - from) / (to - from));
        }
    }
}
