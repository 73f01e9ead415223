/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.d;

/** Scene, the root entity. */
public class b extends org.anddev.andengine.d.a_2 {
}
