/*
 * Checks three small helpers on fixed inputs: the signal-to-fraction mapping, the conversion of
 * float RGB channels into a color int, and how PositionModifier passes its values to a particle.
 */
package com.vm.android;

import static org.junit.Assert.*;

import com.vm.android.madbattery.color.RgbColor;
import com.vm.android.position.PositionModifier;
import com.vm.android.util.SignalStrengthUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void rssiToFractionIsLinearBetweenItsClamps() {
        // -100 is the lower clamp and anything weaker stays 0. The upper clamp is -55, which is
        // why -30 also gives 1.
        assertEquals(0, SignalStrengthUtil.rssiToFraction(-100), 0);
        assertEquals(0, SignalStrengthUtil.rssiToFraction(-120), 0);
        // The mapping is linear between the clamps: (-73 + 100) / (-55 + 100) = 27 / 45 = 0.6.
        assertEquals(0.6f, SignalStrengthUtil.rssiToFraction(-73), 0.0001);
        assertEquals(1, SignalStrengthUtil.rssiToFraction(-55), 0);
        assertEquals(1, SignalStrengthUtil.rssiToFraction(-30), 0);
    }

    @Test
    public void rgbColorTruncatesEachChannel() {
        assertEquals(0xFF3F84B2, RgbColor.defaultColor().toColorInt());
        // 0.5 × 255 = 127.5 becomes 0x7F, not 0x80, so each channel is truncated rather than
        // rounded.
        assertEquals(0xFFFF7F00, new RgbColor(1, 0.5f, 0).toColorInt());
    }

    @Test
    public void positionModifierAppliesItsLatestValuesToTheParticle() {
        org.anddev.andengine.d.b.a_2 particle = new org.anddev.andengine.d.b.a_2(0, 0,
                new org.anddev.andengine.opengl.c.d.b(null, 0, 0, 4, 4));
        PositionModifier modifier = new PositionModifier(0.1f, 0.2f, 0.3f);
        // a(particle) applies the values given at construction: 0.2 lands in green.
        modifier.a(particle);
        assertEquals(0.2f, particle.green, 0);
        // setColor only stores the new values. The particle keeps 0.2 until b(particle) applies
        // the latest ones.
        modifier.setColor(0.4f, 0.5f, 0.6f);
        assertEquals(0.2f, particle.green, 0);
        modifier.b(particle);
        assertEquals(0.4f, particle.red, 0);
        assertEquals(0.6f, particle.blue, 0);
    }
}
