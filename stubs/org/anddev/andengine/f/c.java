/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.f;

/** Text alignment. */
public enum c {
    CENTER
}
