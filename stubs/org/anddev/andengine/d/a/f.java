/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.a;

/** Entity modifier listener. */
public interface f {
    /** The modifier started on this entity. */
    void a(Object entity);

    /** The modifier finished on this entity. */
    void a(org.anddev.andengine.f.a.g modifier, Object entity);
}
