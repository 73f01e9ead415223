/*
 * Launches the live wallpaper under Robolectric with a set battery level and memory state, then
 * runs it for six seconds and opens the settings screen. It asserts nothing: the output to read is
 * the log, which is sent to stdout.
 */
package com.vm.android.madbattery;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the wallpaper the way Android does, with Robolectric as the host:
 * mvn -q test -Dtest=MadBatteryStart
 */
@RunWith(RobolectricTestRunner.class)
public class MadBatteryStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        // The battery intent is sticky, so the service finds 80/100 when it registers its receiver
        // during setup.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // << 20 turns megabytes into bytes: 1500 MB free against a 200 MB threshold.
        memory.availMem = 1500L << 20;
        memory.threshold = 200L << 20;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        MadBatteryWallpaperService service = Robolectric.setupService(MadBatteryWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // A 480×800 portrait surface, the size the camera is fitted to.
        engine.onSurfaceChanged(null, 0, 480, 800);
        engine.onVisibilityChanged(true);
        // Six seconds of queued frames and delayed tasks run in one go on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Robolectric.buildActivity(MadBatteryWallpaperSettings.class).setup();
    }
}
