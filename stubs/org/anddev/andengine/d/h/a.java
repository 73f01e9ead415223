/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.h;

/** Frame counter: frames per second since the last reset. */
public class a implements org.anddev.andengine.c.b.b_2 {
    private int frames;
    private float seconds;

    @Override
    public void a_(float seconds) {
        frames++;
        this.seconds += seconds;
    }

    @Override
    public void a_() {
        frames = 0;
        seconds = 0;
    }

    public float b() {
        return seconds > 0 ? frames / seconds : 0;
    }
}
