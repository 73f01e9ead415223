/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.f;

/** Sprite: a shape sized by its texture region. */
public class b extends org.anddev.andengine.d.e.a {
    public final org.anddev.andengine.opengl.c.d.b region;

    public b(float x, float y, org.anddev.andengine.opengl.c.d.b region) {
        super(x, y, region.a(), region.b());
        this.region = region;
    }
}
