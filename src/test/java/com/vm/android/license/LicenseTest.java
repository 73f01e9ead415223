/*
 * Drives the licence flow in two ways. One starts the wallpaper, whose checker always answers 561,
 * and follows the refusal through to the settings screen and its dialog. The other feeds answers
 * into a handler by hand and watches the static flags on LicenseManager and a count of unlicensed
 * callbacks.
 */
package com.vm.android.license;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vm.android.madbattery.MadBatteryWallpaperSettings;
import com.vm.android.madbattery.Wallpaper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    @Test
    public void refusedLicenceShowsTheTransitionAndOnlyTheNotLicensedDialog() {
        // Starting the wallpaper runs the licence check, and the checker answers 561, so the app
        // ends up unlicensed.
        Wallpaper.start(80, 100);
        assertFalse(LicenseManager.isLicensed());
        // A refusal adds exactly one child of type org.anddev.andengine.d.c.b to the scene.
        assertEquals(1, Wallpaper.scene.children.stream().filter(c -> c instanceof org.anddev.andengine.d.c.b).count());
        MadBatteryWallpaperSettings screen = Robolectric.buildActivity(MadBatteryWallpaperSettings.class).setup().get();
        // When unlicensed, the settings screen builds no preferences and shows only the alert.
        assertNull(screen.getPreferenceScreen());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your copy is not licensed", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finish caused by the click is only seen after the main looper runs.
        Wallpaper.run(0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void retryKeepsItLicensedAndErrorsChangeNothing() {
        AtomicInteger unlicensed = new AtomicInteger();
        // The method reference serves as the LicenseCallback, so every unlicensed report raises
        // the count.
        LicenseResultHandler handler = LicenseAnswers.handler(unlicensed::incrementAndGet);
        handler.a(291);
        Wallpaper.run(0);
        assertTrue(LicenseManager.isLicensed());
        // A retry answer leaves the app licensed but sets retryNeeded, and it does not count as
        // unlicensed.
        assertTrue(LicenseManager.retryNeeded);
        assertEquals(0, unlicensed.get());
        // After a retry, an error answer (4) keeps the app licensed.
        handler.b(4);
        assertTrue(LicenseManager.isLicensed());
        handler.a(561);
        handler.b(5);
        Wallpaper.run(0);
        // The refusal 561, followed by error 5 and a looper run, leaves the app unlicensed with
        // exactly one callback.
        assertFalse(LicenseManager.isLicensed());
        assertEquals(1, unlicensed.get());
        // An allow answer restores the licence and clears retryNeeded.
        handler.a();
        assertTrue(LicenseManager.isLicensed());
        assertFalse(LicenseManager.retryNeeded);
    }
}
