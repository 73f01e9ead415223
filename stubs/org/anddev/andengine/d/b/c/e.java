/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.c;

/** Particle modifier. */
public interface e {
    /** At spawn. */
    void a(org.anddev.andengine.d.b.a_2 particle);

    /** Each frame. */
    void b(org.anddev.andengine.d.b.a_2 particle);
}
