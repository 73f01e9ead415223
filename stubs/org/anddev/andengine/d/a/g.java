/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.a;

/** Repeats its modifier forever. */
public class g implements org.anddev.andengine.f.a.g {
    private final org.anddev.andengine.f.a.g modifier;

    public g(org.anddev.andengine.f.a.g modifier) {
        this.modifier = modifier;
    }

    @Override
    public boolean a(float seconds, org.anddev.andengine.d.a_2 entity) {
        if (modifier.a(seconds, entity)) {
            modifier.f();
        }
        return false;
    }

    @Override
    public void f() {
        modifier.f();
    }
}
