package com.vm.android.position;

import org.anddev.andengine.d.b.a_2;
import org.anddev.andengine.d.b.c.e;

/**
 * Holds one color and passes the same red, green, blue to the particle in both callbacks, so
 * setColor takes effect at the next call.
 */
public final class PositionModifier implements e {

    private float red;
    private float green;
    private float blue;

    public PositionModifier(float red, float green, float blue) {
        super();
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final void setColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final void a(a_2 particle) {
        particle.a(red, green, blue);
    }

    @Override
    public final void b(a_2 particle) {
        particle.a(red, green, blue);
    }
}
