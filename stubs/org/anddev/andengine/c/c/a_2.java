/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.c.c;

/** Engine options. */
public class a_2 {
    public final org.anddev.andengine.c.c.a.b policy;
    public final org.anddev.andengine.c.a.a_2 camera;

    /**
     * AndEngine's options also take full-screen and screen-orientation arguments.
     */
    public a_2(org.anddev.andengine.c.c.a.b policy, org.anddev.andengine.c.a.a_2 camera) {
        this.policy = policy;
        this.camera = camera;
    }
}
