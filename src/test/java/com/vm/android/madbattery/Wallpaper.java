/*
 * Test helper that feeds broadcasts, creates the service and its engine, and advances the paused
 * main looper. The static fields hold the last started service, scene and engine, and start() must
 * run before bar, text, target, flashing or the engine are used. Tests read the scene through bar
 * and text and reach private state by reflection.
 */
package com.vm.android.madbattery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.vm.android.madbattery.scene.BatteryScene;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Plays Android's part for the tests: broadcasts, the service's start, its engine and frames. */
public final class Wallpaper {
    public static MadBatteryWallpaperService service;
    public static MadBatteryScene scene;
    public static WallpaperService.Engine engine;

    /** The sticky battery broadcast, then the service created and its wallpaper shown. */
    public static void start(int level, int scale) {
        // The broadcast goes out first, so the sticky intent already exists when the service
        // registers for it.
        battery(level, scale);
        service = Robolectric.setupService(MadBatteryWallpaperService.class);
        scene = service.batteryScene;
        engine = service.onCreateEngine();
        // A 480×800 portrait surface, then visible, so frames begin.
        engine.onSurfaceChanged(null, 0, 480, 800);
        engine.onVisibilityChanged(true);
        // Runs whatever setup posted to the looper before any test looks at the scene.
        run(0);
    }

    public static void battery(int level, int scale) {
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
    }

    public static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        // Receivers run on the main looper, so the broadcast only takes effect once the looper is
        // run.
        run(0);
    }

    /** Runs the main looper, so frames and delayed tasks, for that long. */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The settings file the service listens to. */
    public static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.vm.android.madbattery", Context.MODE_PRIVATE);
    }

    /** 0 the battery bar, 1 the signal bar, 2 the memory bar. */
    public static BatteryScene bar(int index) {
        // Maps the wanted bar to its position among the BatteryScene children: the battery bar is
        // the third, the signal bar the first and the memory bar the second.
        int[] order = { 2, 0, 1 };
        return (BatteryScene) scene.children.stream().filter(c -> c instanceof BatteryScene)
                .toArray()[order[index]];
    }

    /** The bar's texts: 0 its percent, 1 the signal type. */
    public static String text(BatteryScene bar, int index) {
        // The index counts only children of type org.anddev.andengine.d.g.a, in child order.
        return ((org.anddev.andengine.d.g.a) bar.children.stream()
                .filter(c -> c instanceof org.anddev.andengine.d.g.a).toArray()[index]).text;
    }

    public static float target(BatteryScene bar) {
        // Reads the private targetLevel by reflection. It is the value the bar animates toward,
        // not the level shown now.
        return ReflectionHelpers.getField(bar, "targetLevel");
    }

    public static boolean flashing() {
        // The spawning flag of the first indicator is what the tests call flashing.
        return ((org.anddev.andengine.d.b.b_2) scene.indicators.get(0)).spawning;
    }
}
