/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.List;

/** Entity: position, colour, visibility, children, update handlers and modifiers, run each frame. */
public class a_2 implements c_2 {
    public float x, y;
    public float red = 1, green = 1, blue = 1;
    public boolean visible = true;
    public final List<a_2> children = new ArrayList<>();
    public final List<org.anddev.andengine.c.b.b_2> handlers = new ArrayList<>();
    public final List<org.anddev.andengine.f.a.g> modifiers = new ArrayList<>();

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void a_(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float e() {
        return x;
    }

    public float f() {
        return y;
    }

    public void a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void b(boolean visible) {
        this.visible = visible;
    }

    public void b(c_2 child) {
        // Unlike AndEngine, which throws when the entity already has a parent, this stub records
        // no parent, does no such check, and adds the same child again if it is already attached.
        children.add((a_2) child);
    }

    public void a(c_2 child, int index) {
        children.add(index, (a_2) child);
    }

    public void a(org.anddev.andengine.c.b.b_2 handler) {
        handlers.add(handler);
    }

    public void b(org.anddev.andengine.c.b.b_2 handler) {
        handlers.remove(handler);
    }

    @Override
    public void a(org.anddev.andengine.f.a.g modifier) {
        modifiers.add(modifier);
    }

    /** One frame, from the engine. */
    public final void d(float seconds) {
        a(seconds);
    }

    /** The per-frame update: handlers, then modifiers, then children. */
    protected void a(float seconds) {
        for (org.anddev.andengine.c.b.b_2 handler : new ArrayList<>(handlers)) {
            handler.a_(seconds);
        }
        for (org.anddev.andengine.f.a.g modifier : new ArrayList<>(modifiers)) {
            if (modifier.a(seconds, this)) {
                modifiers.remove(modifier);
            }
        }
        for (a_2 child : new ArrayList<>(children)) {
            child.a(seconds);
        }
    }
}
