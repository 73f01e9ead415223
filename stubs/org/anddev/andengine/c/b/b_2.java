/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.c.b;

/** Update handler, run by its entity on each frame. */
public interface b_2 {
    void a_(float seconds);

    /** Reset. */
    void a_();
}
