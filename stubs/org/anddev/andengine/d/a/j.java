/* Stand-in for the 2D game engine: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.d.a;

/** Moves its entity along a path at a steady speed, then tells its listener. */
public class j implements org.anddev.andengine.f.a.g {
    /** Units per second. */
    private static final float SPEED = 50;
    private final n path;
    private final f listener;
    private float travelled;
    private boolean started;

    public j(n path, f listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public boolean a(float seconds, org.anddev.andengine.d.a_2 entity) {
        if (!started) {
            started = true;
            listener.a(entity);
        }
        // The speed is fixed here. AndEngine's path modifier instead spreads a given duration over
        // the path.
        travelled += seconds * SPEED;
        float left = travelled;
        for (int i = 1; i < path.xs.length; i++) {
            float dx = path.xs[i] - path.xs[i - 1];
            float dy = path.ys[i] - path.ys[i - 1];
            float length = (float) Math.hypot(dx, dy);
            if (left < length) {
                entity.a_(path.xs[i - 1] + dx * left / length, path.ys[i - 1] + dy * left / length);
                return false;
            }
            left -= length;
        }
        int last = path.xs.length - 1;
        entity.a_(path.xs[last], path.ys[last]);
        listener.a(this, entity);
        return true;
    }

    @Override
    public void f() {
        travelled = 0;
        started = false;
    }
}
