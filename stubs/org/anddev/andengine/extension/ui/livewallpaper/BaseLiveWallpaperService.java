/* Stand-in for the 2D game engine's live-wallpaper extension: keeps state and runs updates; nothing is drawn. */
package org.anddev.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/** Runs the wallpaper's life cycle; frames are main-looper posts about 1/30 s apart. */
public abstract class BaseLiveWallpaperService extends WallpaperService {
    private org.anddev.andengine.c.a_2 engine;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrame;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            engine.scene.d((now - lastFrame) / 1000f);
            lastFrame = now;
            // Updates run on the main looper every 33 ms. AndEngine drives them from its own
            // update thread.
            handler.postDelayed(this, 33);
        }
    };

    public abstract org.anddev.andengine.c.a_2 d();

    public abstract void e();

    public abstract void f();

    public abstract org.anddev.andengine.d.d.b g();

    public abstract void a(float xOffset);

    @Override
    public void onCreate() {
        super.onCreate();
        engine = d();
        f();
        engine.scene = g();
    }

    public org.anddev.andengine.c.a_2 i() {
        return engine;
    }

    /** Starts the frames. */
    public void b() {
        handler.removeCallbacks(frame);
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, 33);
    }

    /** Stops the frames. */
    public void c() {
        handler.removeCallbacks(frame);
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    b();
                } else {
                    c();
                }
            }

            @Override
            public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
                a(xOffset);
            }

            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                e();
            }
        };
    }
}
