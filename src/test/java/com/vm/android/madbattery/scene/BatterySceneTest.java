/*
 * Checks BatteryScene over long stretches of simulated time. Frame pacing changes the bubble
 * capacity. Bubbles and labels must stay in the water, and the level animation must land exactly
 * on its target. The tests read the scene's fields directly and collect bubbles and sprites with
 * the helpers at the end.
 */
package com.vm.android.madbattery.scene;

import static com.vm.android.madbattery.Wallpaper.*;
import static org.junit.Assert.*;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class BatterySceneTest {
    @Test
    public void slowFramesLowerTheBubbleCapacityAndFastOnesRaiseIt() {
        start(80, 100);
        BatteryScene bar = bar(0);
        assertEquals(80, bar.capacity);
        // Thirty frames 100 ms apart count as slow, and they lower the capacity of both the
        // battery bar and the memory bar.
        for (int i = 0; i < 30; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            run(0);
        }
        assertTrue(bar.capacity < 80);
        assertTrue(bar(2).capacity < 24);
        // Ten seconds of looper time, with no clock jumps added, brings both back to 80 and 24.
        run(10000);
        assertEquals(80, bar.capacity);
        assertEquals(24, bar(2).capacity);
    }

    @Test
    public void bubblesStayInTheWaterAndWithinCapacity() {
        start(80, 100);
        BatteryScene bar = bar(0);
        run(20000);
        // After 20 s some bubbles are live, and activeCount must equal the number of particles
        // actually present.
        List<org.anddev.andengine.d.b.a_2> bubbles = bubbles(bar);
        assertFalse(bubbles.isEmpty());
        assertEquals(bar.activeCount, bubbles.size());
        for (org.anddev.andengine.d.b.a_2 bubble : bubbles) {
            // The bubble's top, plus half of any room the bulb height leaves over the bubble's
            // height, must lie at or below the water line.
            assertTrue(bubble.f() + Math.max(0, (bar.bulbHeight - bubble.s()) / 2) >= bar.levelToY(bar.level));
        }
        // Lowers the capacity until the method reports no change, which leaves it at 0.
        while (bar.decreaseCapacity()) {
        }
        assertEquals(0, bar.capacity);
        int live = bar.activeCount;
        run(3000);
        // Over capacity, no bubble spawns and live ones expire, and the count keeps pace with the
        // particles.
        assertTrue("over capacity, bubbles leave and none spawn", bar.activeCount < live);
        assertEquals(bar.activeCount, bubbles(bar).size());
        // Raising until the method reports no change ends at 80, the battery bar's full capacity.
        while (bar.increaseCapacity()) {
        }
        assertEquals(80, bar.capacity);
    }

    @Test
    public void levelAnimationLandsOnItsTarget() {
        start(80, 100);
        BatteryScene bar = bar(0);
        run(8000);
        // At 8 s the level is near 0.4, half of the 0.8 target.
        assertEquals(0.4f, bar.level, 0.01);
        run(9000);
        assertEquals(0.8f, bar.level, 0);
        // At 17 s it sits exactly on 0.8 and its LevelUpdateHandler has been removed.
        assertFalse(bar.handlers.stream().anyMatch(h -> h instanceof LevelUpdateHandler));
    }

    @Test
    public void labelsWanderInTheWaterAndBubblesRunAlongTheirPaths() {
        start(80, 100);
        BatteryScene bar = bar(0);
        run(30000);
        // The three sprites at most 80 wide are the bar's labels. Each stays between the water
        // line and the bottom, inside the left edge, and is tinted to red 0.25.
        List<org.anddev.andengine.d.f.b> labels = sprites(bar.children, 80);
        assertEquals(3, labels.size());
        for (org.anddev.andengine.d.f.b label : labels) {
            assertEquals(1, label.modifiers.size());
            assertTrue(label.f() >= bar.levelToY(bar.level) - 0.01f);
            assertTrue(label.f() <= bar.bounds.bottom - label.p() + 0.01f);
            assertTrue(label.e() >= bar.bounds.left - 0.01f);
            assertEquals(0.25f, label.red, 0.01);
        }
        List<org.anddev.andengine.d.f.b> bubbles = sprites(scene.children, 12);
        assertEquals(12, bubbles.size());
        float[] before = new float[12];
        for (int i = 0; i < 12; i++) {
            assertEquals(1, bubbles.get(i).modifiers.size());
            before[i] = bubbles.get(i).e();
        }
        run(500);
        for (int i = 0; i < 12; i++) {
            // assertNotEquals with a delta of 0.5 requires each bubble to move more than 0.5 in x
            // within 500 ms. y must stay within 0 to 107.
            assertNotEquals(before[i], bubbles.get(i).e(), 0.5f);
            assertTrue(bubbles.get(i).f() >= 0 && bubbles.get(i).f() <= 107);
        }

        // An empty battery brings the water line to the bottom, so the labels end up above it and
        // turn red 1.
        battery(0, 100);
        run(17000);
        for (org.anddev.andengine.d.f.b label : labels) {
            assertEquals("lighter above the surface", 1f, label.red, 0.0001);
        }
    }

    private static List<org.anddev.andengine.d.b.a_2> bubbles(BatteryScene bar) {
        // Only the first two particle systems in the bar are counted as its bubbles.
        return bar.children.stream().filter(c -> c instanceof org.anddev.andengine.d.b.b_2).limit(2)
                .flatMap(s -> ((org.anddev.andengine.d.b.b_2) s).particles.stream()).collect(Collectors.toList());
    }

    private static List<org.anddev.andengine.d.f.b> sprites(List<org.anddev.andengine.d.a_2> entities, int maxWidth) {
        return entities.stream().filter(c -> c instanceof org.anddev.andengine.d.f.b
                && ((org.anddev.andengine.d.f.b) c).o() <= maxWidth).map(c -> (org.anddev.andengine.d.f.b) c)
                .collect(Collectors.toList());
    }
}
