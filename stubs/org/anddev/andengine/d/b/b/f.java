/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.b;

/** Particle initializer, applied once to each new particle. */
public interface f {
    void a(org.anddev.andengine.d.b.a_2 particle);
}
