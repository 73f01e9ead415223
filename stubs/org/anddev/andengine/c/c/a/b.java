/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.c.c.a;

/** Resolution policy: the surface fills the screen. */
public class b {
}
