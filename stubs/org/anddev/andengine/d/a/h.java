/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.a;

/** Moves its entity by dx, dy over duration seconds, then tells its listener. */
public class h implements org.anddev.andengine.f.a.g {
    private final float duration, dx, dy;
    private final f listener;
    private float elapsed;
    private boolean started;

    public h(float duration, float dx, float dy, f listener) {
        this.duration = duration;
        this.dx = dx;
        this.dy = dy;
        this.listener = listener;
    }

    @Override
    public boolean a(float seconds, org.anddev.andengine.d.a_2 entity) {
        if (!started) {
            started = true;
            listener.a(entity);
        }
        float step = Math.min(seconds, duration - elapsed);
        float part = duration > 0 ? step / duration : 1;
        entity.a_(entity.e() + dx * part, entity.f() + dy * part);
        elapsed += step;
        if (elapsed < duration) {
            return false;
        }
        listener.a(this, entity);
        return true;
    }

    @Override
    public void f() {
        elapsed = 0;
        started = false;
    }
}
