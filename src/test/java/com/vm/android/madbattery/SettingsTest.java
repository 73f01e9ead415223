/*
 * Checks that choices made on the settings screen reach the running scene at once. It also checks
 * the rate dialog shown on back, across its three buttons and across later openings of the screen.
 */
package com.vm.android.madbattery;

import static com.vm.android.madbattery.Wallpaper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.ListPreference;

import com.vm.android.license.LicenseAnswers;
import com.vm.android.madbattery.scene.BatteryScene;
import com.vm.android.ratedialog.RateViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Each test begins licensed, since the settings screen builds no preferences otherwise.
     */
    @Before
    public void licensed() {
        LicenseAnswers.retry();
    }

    @Test
    public void settingsPickedOnTheScreenActLiveOnTheWallpaper() {
        start(80, 100);
        // start() runs a new licence check, which refuses, so the licence must be granted again
        // before the screen is opened.
        licensed();
        MadBatteryWallpaperSettings screen = open();
        ((ListPreference) screen.findPreference("color")).setValue("#FFFF8000");
        // ColorListPreference stores the chosen string as an int, so the value reads back as
        // 0xFFFF8000.
        assertEquals(0xFFFF8000, settings().getInt("color", 0));
        // 0x80 is 128, so the expected green channel is 128/255.
        float green = 128 / 255f;
        for (org.anddev.andengine.d.a_2 entity : scene.children) {
            // Every sprite at most 260 wide, and the last child of each BatteryScene, must take
            // the new colour. These checks run right after setValue with no looper run, so the
            // change reaches the scene within the call.
            if (entity instanceof org.anddev.andengine.d.f.b && ((org.anddev.andengine.d.f.b) entity).o() <= 260
                    || entity instanceof BatteryScene) {
                org.anddev.andengine.d.a_2 colored = entity instanceof BatteryScene ? entity.children.get(entity.children.size() - 1) : entity;
                assertEquals(1f, colored.red, 0);
                assertEquals(green, colored.green, 0.0001);
            }
        }
        BatteryScene battery = bar(0);
        ((ListPreference) screen.findPreference("contents")).setValue("percent");
        // "percent" alone hides all three sprites at most 80 wide in the battery bar and shows its
        // last child.
        assertEquals(0, battery.children.stream().filter(c -> c instanceof org.anddev.andengine.d.f.b
                && ((org.anddev.andengine.d.f.b) c).o() <= 80 && c.visible).count());
        assertTrue(battery.children.get(battery.children.size() - 1).visible);
        ((ListPreference) screen.findPreference("contents")).setValue("center,sides");
        // "center,sides" shows those three sprites again. It hides the last child, and it hides
        // the first text of the signal bar too.
        assertEquals(3, battery.children.stream().filter(c -> c instanceof org.anddev.andengine.d.f.b
                && ((org.anddev.andengine.d.f.b) c).o() <= 80 && c.visible).count());
        assertFalse(battery.children.get(battery.children.size() - 1).visible);
        assertFalse(bar(1).children.stream().filter(c -> c instanceof org.anddev.andengine.d.g.a).findFirst().get().visible);
    }

    @Test
    public void backAsksToRateAndRateOpensTheMarketOnce() {
        MadBatteryWallpaperSettings screen = open();
        // Four preferences appear once the app is licensed.
        assertEquals(4, screen.getPreferenceScreen().getPreferenceCount());
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rate starts the store page for the package and finishes the screen. After that, back
        // never asks again.
        dialog.findViewById(RateViewIds.buttonRate).performClick();
        assertEquals("market://details?id=com.vm.android.madbattery",
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
        assertClosesWithoutAsking();
    }

    @Test
    public void laterAsksAgainAndNeverStopsAsking() {
        MadBatteryWallpaperSettings screen = open();
        screen.onBackPressed();
        // Later finishes without starting anything, and the next screen asks again. Never then
        // stops the asking for good.
        ShadowDialog.getLatestDialog().findViewById(RateViewIds.buttonLater).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen = open();
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(RateViewIds.buttonNever).performClick();
        assertTrue(screen.isFinishing());
        assertClosesWithoutAsking();
    }

    private static MadBatteryWallpaperSettings open() {
        // setup() takes a new activity through create, start and resume, so each call gives a
        // fresh screen.
        return Robolectric.buildActivity(MadBatteryWallpaperSettings.class).setup().get();
    }

    private static void assertClosesWithoutAsking() {
        // Clears the earlier dialogs, so that a null getLatestDialog proves this back press showed
        // none.
        ShadowDialog.reset();
        MadBatteryWallpaperSettings screen = open();
        screen.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(screen.isFinishing());
    }
}
