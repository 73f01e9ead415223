/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d;

/** Entity interface. */
public interface c_2 {
    /** Registers an entity modifier. */
    void a(org.anddev.andengine.f.a.g modifier);
}
