/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.b.b;

/** Initializer that leaves the particle as it is. */
public class a implements f {
    @Override
    public void a(org.anddev.andengine.d.b.a_2 particle) {
    }
}
