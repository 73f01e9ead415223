/*
 * Builds and drives the wallpaper's scene: three BatteryScene bars for battery, signal and free
 * memory, plus tubes, labels, texts, bubbles and smoke bursts. Readings arrive through the
 * on...Changed methods. Each stores the value and animates the matching bar once create() has
 * built it, and any fall in a reading shows the burst indicators for four seconds. Colour and
 * preference setters may be called at any time; their values are applied once create() sets
 * initialized. Every frame, the update callback raises or lowers bar capacity according to the
 * measured frame rate.
 */
package com.vm.android.madbattery;

import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;

import com.vm.android.madbattery.color.RgbColor;
import com.vm.android.madbattery.preference.WallpaperPreferences;
import com.vm.android.madbattery.scene.BatteryScene;
import com.vm.android.madbattery.scene.HeavyBurst;
import com.vm.android.madbattery.scene.LightBurst;
import com.vm.android.madbattery.scene.SoftBurst;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.d.b;

public final class MadBatteryScene extends b {
    /**
     * Bubble paths, stored as parallel lists: index k of xPositions pairs with index k of
     * yPositions, and the two arrays in each pair have the same length, 12 or 11. Entries 2 and 3
     * reuse the y values of entries 1 and 0 with mirrored x values.
     */
    private static final List<float[]> xPositions = new ArrayList<float[]>(4);
    private static final List<float[]> yPositions = new ArrayList<float[]>(4);

    static {
        xPositions.add(new float[] { 252f, 241f, 223f, 201f, 177f, 150f, 124f, 98f, 73f, 50f, 30f, 11f });
        yPositions.add(new float[] { 107f, 90f, 77f, 69f, 64f, 60f, 55f, 49f, 41f, 31f, 17f, 0f });

        xPositions.add(new float[] { 259f, 249f, 232f, 210f, 187f, 163f, 138f, 114f, 92f, 71f, 52f });
        yPositions.add(new float[] { 104f, 85f, 70f, 61f, 54f, 48f, 42f, 35f, 27f, 14f, 0f });
        // Entries 0 and 1 must already be in the lists before they are mirrored, so the two
        // mirrors are added after both originals.
        xPositions.add(mirror(xPositions.get(1)));
        yPositions.add(yPositions.get(1));
        xPositions.add(mirror(xPositions.get(0)));
        yPositions.add(yPositions.get(0));
    }

    private BatteryScene signalBar;

    private BatteryScene memoryBar;
    private BatteryScene batteryBar;
    private org.anddev.andengine.d.f.b backgroundSprite;
    private org.anddev.andengine.d.f.b tubesShadowLeft;
    private org.anddev.andengine.d.f.b tubesShadowRight;
    private org.anddev.andengine.d.f.b tubesLeft;
    private org.anddev.andengine.d.f.b tubesRight;
    private org.anddev.andengine.d.f.b centerLabel;
    private org.anddev.andengine.d.f.b leftLabel;
    private org.anddev.andengine.d.f.b rightLabel;
    /**
     * Package-private because ResetSpritesTask walks this list.
     */
    List<org.anddev.andengine.d.b.b_2> indicators;
    private org.anddev.andengine.d.g.a signalText;
    private org.anddev.andengine.d.g.b ramText;
    private List<org.anddev.andengine.d.f.b> bubbles;
    private MadBatteryWallpaperService service;
    /**
     * These starting readings hold until the first report. A first battery report below 0.73, or a
     * first memory report below 1.0, flashes the indicators. A first signal report of 0 or above
     * never does.
     */
    private float batteryLevel = 0.73f;
    private float signalStrength = 0;
    private String networkName = "WiFi";
    private float freeMemory = 1.0f;
    private RgbColor color = RgbColor.defaultColor();
    private WallpaperPreferences preferences = new WallpaperPreferences();
    private boolean animationEnabled = true;
    /**
     * Twelve entries, one for each bubble that create() builds; the constructor gives entry i the
     * path at i % 4, so each of the four paths is used three times.
     */
    org.anddev.andengine.d.a.j[] animatedBubbles = new org.anddev.andengine.d.a.j[12];
    private Handler handler;
    private org.anddev.andengine.d.h.a fpsCounter = new org.anddev.andengine.d.h.a();
    private float fpsElapsed = 0;
    private float updateElapsed = 0;
    /**
     * Stays false until create() has built every sprite; updateColors and applyPreferences return
     * early while it is false, because the bars and texts are still null.
     */
    private boolean initialized = false;
    /**
     * A single shared instance, so that flashSprites can cancel a pending reset with
     * removeCallbacks before posting it again.
     */
    private Runnable resetTask = new ResetSpritesTask(this);

    public MadBatteryScene(MadBatteryWallpaperService service) {
        this.service = service;
        indicators = new ArrayList<org.anddev.andengine.d.b.b_2>();
        bubbles = new ArrayList<org.anddev.andengine.d.f.b>(12);
        for (int i = 0; i < animatedBubbles.length; i++) {
            animatedBubbles[i] = new org.anddev.andengine.d.a.j(new n(xPositions.get(i % 4), yPositions.get(i % 4)), new NoOpSceneListener(
                this));
        }
        // new Handler() binds to the constructing thread's Looper, so the delayed bubble and reset
        // tasks run on that thread.
        handler = new Handler();
    }

    /**
     * Mirrors x positions to the other side of the scene.
     */
    private static float[] mirror(float[] positions) {
        int size = positions.length;
        float[] result = new float[size];
        for (int i = 0; i < size; i++) {
            // Reflects the value across the centre of a 700-wide area, then moves it 12 to the
            // left: 252 becomes 350 - 252 + 350 - 12 = 436.
            result[i] = (700f / 2 - positions[i] + 700f / 2) - 12f;
        }
        return result;
    }

    private void updateColors() {
        if (!initialized) {
            return;
        }
        batteryBar.setBaseColor(color);
        signalBar.setBaseColor(color);
        memoryBar.setBaseColor(color);
        tubesLeft.a(color.red, color.green, color.blue);
        tubesRight.a(color.red, color.green, color.blue);
        signalText.a(color.red, color.green, color.blue);
        ramText.a(color.red, color.green, color.blue);
        for (org.anddev.andengine.d.f.b bubble : bubbles) {
            bubble.a(color.red, color.green, color.blue);
        }
    }

    private void applyPreferences() {
        if (!initialized) {
            return;
        }
        // Label slots follow the order in which create() added them: 0 is the centre label, and 1
        // and 2 are the left and right labels, which both follow the side-label preference.
        batteryBar.setLabelVisible(0, preferences.isCenterLabelShown());
        batteryBar.setLabelVisible(1, preferences.areSideLabelsShown());
        batteryBar.setLabelVisible(2, preferences.areSideLabelsShown());
        batteryBar.setPercentVisible(preferences.isPercentShown());
        signalBar.setPercentVisible(preferences.isPercentShown());
        memoryBar.setPercentVisible(preferences.isPercentShown());
    }

    /**
     * Does nothing while animation is disabled. Removing the pending reset before posting again
     * keeps the indicators on until 4 s after the last drop, not the first one.
     */
    private void flashSprites() {
        if (!animationEnabled) {
            return;
        }
        for (org.anddev.andengine.d.b.b_2 sprite : indicators) {
            sprite.a(true);
        }
        handler.removeCallbacks(resetTask);
        handler.postDelayed(resetTask, 4000);
    }

    public void onBatteryLevelChanged(float fraction) {
        Log.i("MadBattery", "Battery level: " + fraction);
        // Only a fall flashes: 0.73 to 0.72 flashes, while 0.72 to 0.80, or an equal value, does
        // not. The value is stored even before create(), and updateBatteryBar skips the bar while
        // it is null.
        if (batteryLevel > fraction) {
            flashSprites();
        }
        batteryLevel = fraction;
        updateBatteryBar();
    }

    private void updateBatteryBar() {
        if (null == batteryBar) {
            return;
        }
        batteryBar.animateToLevel(batteryLevel);
    }

    public void onSignalChanged(float fraction, String type) {
        Log.i("MadBattery", "Signal strength: " + fraction);
        if (signalStrength > fraction) {
            flashSprites();
        }
        signalStrength = fraction;
        // The type becomes signalText's string; before create() both values are only stored, and
        // create() applies them through updateSignal.
        networkName = type;
        updateSignal();
    }

    private void updateSignal() {
        if (null == signalBar) {
            return;
        }
        signalBar.animateToLevel(signalStrength);
        signalText.a(networkName);
    }

    public void onFreeMemoryChanged(float fraction) {
        Log.i("MadBattery", "Free memory: " + fraction);
        if (freeMemory > fraction) {
            flashSprites();
        }
        freeMemory = fraction;
        updateMemoryBar();
    }

    private void updateMemoryBar() {
        if (null == memoryBar) {
            return;
        }
        memoryBar.animateToLevel(freeMemory);
    }

    public void create() {
        // Needs the service's textures to have been loaded first, because before loadTextures
        // every getter returns null.
        BatteryTextures textures = service.getTextures();

        backgroundSprite = new org.anddev.andengine.d.f.b(0, 0, textures.getBackgroundTexture());

        batteryBar = new BatteryScene(0, textures);
        signalBar = new BatteryScene(1, textures);
        memoryBar = new BatteryScene(2, textures);

        tubesLeft = new org.anddev.andengine.d.f.b(8, 0, textures.getTubesTexture());
        tubesRight = new org.anddev.andengine.d.f.b(432, 0, textures.getTubesOverlayTexture());
        tubesShadowLeft = new org.anddev.andengine.d.f.b(0, 0, textures.getTubesShadowTexture());
        tubesShadowRight = new org.anddev.andengine.d.f.b(0, 0, textures.getTubesShadowOverlayTexture());

        tubesShadowRight.a_(699f - tubesShadowRight.o(), 0);

        centerLabel = new org.anddev.andengine.d.f.b(0, 0, textures.getBrainTexture());
        leftLabel = new org.anddev.andengine.d.f.b(0, 0, textures.getEyeTexture());
        rightLabel = new org.anddev.andengine.d.f.b(0, 0, textures.getEyeTexture());

        batteryBar.addLabel(centerLabel, Paint.Align.CENTER);
        batteryBar.addLabel(leftLabel, Paint.Align.LEFT);
        batteryBar.addLabel(rightLabel, Paint.Align.RIGHT);

        final org.anddev.andengine.opengl.c.d.b smoke = textures.getSmokeTexture();
        // The left and right x values of each pair add up to 699 (238+461, 251+448, 265+434), and
        // the left ones are moved a further 2 to the left. Every point is shifted by half of
        // smoke.a() and smoke.b().
        indicators.add(new HeavyBurst(true, new org.anddev.andengine.d.b.a.d(238f - smoke.a() / 2f - 2f, 693f - smoke.b() / 2f + 2f), smoke));
        indicators.add(new HeavyBurst(false, new org.anddev.andengine.d.b.a.d(461f - smoke.a() / 2f, 693f - smoke.b() / 2f + 2f), smoke));
        indicators.add(new LightBurst(true, new org.anddev.andengine.d.b.a.d(251f - smoke.a() / 2f - 2f, 694f - smoke.b() / 2f + 2f), smoke));
        indicators.add(new LightBurst(false, new org.anddev.andengine.d.b.a.d(448f - smoke.a() / 2f, 694f - smoke.b() / 2f + 2f), smoke));
        indicators.add(new SoftBurst(true, new org.anddev.andengine.d.b.a.d(265f - smoke.a() / 2f - 2f, 693f - smoke.b() / 2f + 2f), smoke));
        indicators.add(new SoftBurst(false, new org.anddev.andengine.d.b.a.d(434f - smoke.a() / 2f, 693f - smoke.b() / 2f + 2f), smoke));

        signalText = new org.anddev.andengine.d.g.a(textures.getFont(), networkName);
        signalText.a_(160f - signalText.o() / 2f, 340);

        ramText = new org.anddev.andengine.d.g.b(textures.getFont(), "RAM", org.anddev.andengine.f.c.CENTER);
        ramText.a_(38f - ramText.o() / 2f, 340);

        // One per animatedBubbles entry; DelayedAttachTask indexes that array with the bubble's
        // position.
        for (int i = 0; i < animatedBubbles.length; i++) {
            org.anddev.andengine.d.f.b bubble = new org.anddev.andengine.d.f.b(0, 0, textures.getBubble1Texture());
            bubbles.add(bubble);
            bubble.g(0.5f);
        }

        b(backgroundSprite);
        b(signalBar);
        signalBar.b(signalText);
        b(memoryBar);
        memoryBar.b(ramText);
        b(batteryBar);
        b(tubesLeft);
        b(tubesRight);

        int i = 0;
        for (org.anddev.andengine.d.f.b bubble : bubbles) {
            // Each bubble is passed to b at once, but its DelayedAttachTask runs after a random
            // delay of 0 to 10 seconds; because Math.random() stays below 1, the delay stays under
            // 10000 ms. The index i ties the bubble to animatedBubbles[i].
            handler.postDelayed(new DelayedAttachTask(this, bubble, i), (int) (Math.random() * 10000D));
            b(bubble);
            i++;
        }

        b(tubesShadowLeft);
        b(tubesShadowRight);
        for (org.anddev.andengine.d.b.b_2 sprite : indicators) {
            // Indicators start with a(false), the same state that ResetSpritesTask restores, so
            // they stay off until some reading drops.
            sprite.a(false);
            b(sprite);
        }
        a(fpsCounter);
        // Set only once every sprite exists. The calls after it push in the colour, preferences
        // and readings stored so far, which covers any setter or on...Changed call made before
        // create().
        initialized = true;
        updateColors();
        applyPreferences();
        updateBatteryBar();
        updateSignal();
        updateMemoryBar();
    }

    /**
     * Sets the color applied to the bars, tubes, texts and bubbles.
     */
    public void setColor(RgbColor color) {
        this.color = color;
        updateColors();
    }

    /**
     * Applies user preferences to the bars.
     */
    public void setPreferences(WallpaperPreferences newPreferences) {
        preferences = newPreferences;
        applyPreferences();
    }

    /**
     * Registers the timer as an update handler, so free memory is re-read while frames run.
     */
    public void setFreeMemoryTimer(FreeMemoryTimer timer) {
        a(timer);
    }

    /**
     * Affects only later flashes: indicators already on are still turned off by the pending reset
     * task.
     */
    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void showTransition() {
        b(new org.anddev.andengine.d.c.b());
    }

    @Override
    protected final void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        fpsElapsed += pSecondsElapsed;
        // Once a second, adapt the bars' load to the measured frame rate
        if (fpsElapsed > 1) {
            fpsElapsed = 0;
            float fps = fpsCounter.b();
            Log.d("temp", "fps: " + fps);
            // Below 30 fps every bar loses capacity, and at 30 or above each one gains it. With
            // 0.4 s frames the check fires on the third frame, at 1.2 s, and the extra 0.2 s is
            // dropped.
            if (fps < 30) {
                batteryBar.decreaseCapacity();
                signalBar.decreaseCapacity();
                memoryBar.decreaseCapacity();
            } else {
                batteryBar.increaseCapacity();
                signalBar.increaseCapacity();
                memoryBar.increaseCapacity();
            }
        }
        updateElapsed += pSecondsElapsed;
        // A separate timer from the one-second check: every time more than 5 s have passed,
        // fpsCounter.a_() is called, and the two totals are reset independently.
        if (updateElapsed > 5) {
            updateElapsed = 0;
            fpsCounter.a_();
        }
    }
}
