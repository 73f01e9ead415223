package com.vm.android.position;

import org.anddev.andengine.d.b.a_2;
import org.anddev.andengine.d.b.c.e;

/**
 * Holds one position and passes the same x, y, z to the shape in both callbacks, so setPosition
 * takes effect at the next call.
 */
public final class PositionModifier implements e {

    private float x;
    private float y;
    private float z;

    public PositionModifier(float x, float y, float z) {
        super();
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void setPosition(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final void a(a_2 shape) {
        shape.a(x, y, z);
    }

    @Override
    public final void b(a_2 shape) {
        shape.a(x, y, z);
    }
}
