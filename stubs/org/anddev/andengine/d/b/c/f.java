/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.c;

/** Scales each particle from one scale to another over its first seconds. */
public class f implements e {
    private final float from, to, duration;

    public f(float from, float to, float duration) {
        this.from = from;
        this.to = to;
        this.duration = duration;
    }

    @Override
    public void a(org.anddev.andengine.d.b.a_2 particle) {
        particle.g(from);
    }

    @Override
    public void b(org.anddev.andengine.d.b.a_2 particle) {
        particle.g(from + (to - from) * Math.min(1, particle.age / duration));
    }
}
