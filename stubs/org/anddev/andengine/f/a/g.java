/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.f.a;

/** Entity modifier. */
public interface g {
    /** Runs one frame on the entity; true once it has finished. */
    boolean a(float seconds, org.anddev.andengine.d.a_2 entity);

    /** Starts over. */
    void f();
}
