/*
 * Checks the service end to end under Robolectric. It builds the scene and stores default
 * settings, reads battery broadcasts, reads the signal from the connected access point or from the
 * cell, polls memory every five seconds, and fits and scrolls the camera. Helpers at the end set
 * up the shadowed WiFi, telephony and memory services before the service reads them.
 */
package com.vm.android.madbattery;

import static com.vm.android.madbattery.Wallpaper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.vm.android.license.LicenseManager;
import com.vm.android.madbattery.scene.BatteryScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
    /**
     * The connection info and the scan result share this BSSID, which is how the service finds the
     * connected point's level.
     */
    private static final String BSSID = "00:11:22:33:44:55";

    @Test
    public void startBuildsTheSceneStoresDefaultsAndChecksTheLicence() {
        start(80, 100);
        assertEquals(700, service.getTextures().getBackgroundTexture().a());
        assertEquals(620, service.getTextures().getFlaskTexture(0).b());
        assertEquals(3, service.i().f().textures.size());
        assertSame(scene, service.i().scene);
        // The scene holds three bars, six indicators and twelve bubble sprites that use the first
        // bubble texture.
        long bars = scene.children.stream().filter(c -> c instanceof BatteryScene).count();
        long bubbles = scene.children.stream().filter(c -> c instanceof org.anddev.andengine.d.f.b
                && ((org.anddev.andengine.d.f.b) c).region == service.getTextures().getBubble1Texture()).count();
        assertEquals(3, bars);
        assertEquals(6, scene.indicators.size());
        assertEquals(12, bubbles);
        // With the battery at 80%, all three small sprites of the battery bar are present.
        assertEquals(3, bar(0).children.stream().filter(c -> c instanceof org.anddev.andengine.d.f.b
                && ((org.anddev.andengine.d.f.b) c).o() <= 80).count());
        org.anddev.andengine.d.g.b ram = (org.anddev.andengine.d.g.b) bar(2).children.get(bar(2).children.size() - 1);
        assertEquals("RAM", ram.text);
        // e() + o() / 2 is the text's horizontal centre, so "RAM" must be centred at x = 38.
        assertEquals(38, ram.e() + ram.o() / 2, 0.001);
        // The defaults are written into the settings on start.
        assertEquals(0xFF3F84B2, settings().getInt("color", 0));
        assertEquals("false", settings().getString("scroll", null));
        assertEquals("true", settings().getString("steam", null));
        // The checker answers 561, so the service starts unlicensed.
        assertFalse(LicenseManager.isLicensed());
    }

    @Test
    public void batteryBarAnimatesToTheBroadcastLevelAndFlashesOnADrop() {
        start(80, 100);
        // 17 seconds lets the rise from empty to 80% finish.
        run(17000);
        assertEquals("80%", text(bar(0), 0));
        assertFalse(flashing());
        // 30/50 is 60%, a drop from 80%, so flashing starts right away.
        battery(30, 50);
        assertTrue(flashing());
        run(1000);
        assertEquals("75%", text(bar(0), 0));
        // At 4.1 s after the drop the text has reached 60% and flashing has stopped, since its
        // reset comes 4 s after the drop.
        run(3100);
        assertEquals("60%", text(bar(0), 0));
        assertFalse(flashing());
    }

    @Test
    public void batteryRules() {
        // Missing extras read as 0, and scale 0 gives 0 rather than a division by zero.
        assertEquals(0, MadBatteryWallpaperService.readBatteryLevel(new Intent()), 0);
        assertEquals(0, MadBatteryWallpaperService.readBatteryLevel(new Intent().putExtra("level", 5).putExtra("scale", 0)), 0);
        start(50, 100);
        run(5000);
        battery(60, 100);
        assertFalse("a rise does not flash", flashing());
        battery(40, 100);
        run(2000);
        battery(30, 100);
        run(3900);
        // Two drops 2 s apart: at 3.9 s after the second one it still flashes, and at 4.1 s it has
        // stopped. Each drop restarts the 4 s reset.
        assertTrue("the reset runs 4 s after the last drop", flashing());
        run(200);
        assertFalse(flashing());
        // commit() writes at once, so turning steam off holds for the very next drop.
        settings().edit().putString("steam", "false").commit();
        battery(20, 100);
        assertFalse("steam off", flashing());
    }

    @Test
    public void signalBarShowsTheConnectedAccessPoint() {
        ScanResult point = accessPoint(-73);
        start(80, 100);
        assertEquals("WiFi", text(bar(1), 1));
        // -73 dBm maps to 0.6 on the same linear scale HelpersTest checks.
        assertEquals(0.6f, target(bar(1)), 0.0001);
        // The scan result is changed in place. The RSSI broadcast makes the service read it again,
        // and -55 is the upper clamp, so the target becomes 1.
        point.level = -55;
        broadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        assertEquals(1f, target(bar(1)), 0);
    }

    @Test
    public void signalFallsBackToTheCellSignal() {
        // With a BSSID that differs from the connection, no scan result matches, and with no cell
        // signal yet the target is 0.
        accessPoint(-73).BSSID = "66:77:88:99:aa:bb";
        start(80, 100);
        assertEquals(0f, target(bar(1)), 0);
        cell(new CellSignalStrengthGsm(-97, 0, 0), new CellSignalStrengthCdma());
        assertEquals("GSM", text(bar(1), 1));
        // -97 dBm is 8 on GSM's 0–31 asu scale, (−97 + 113) / 2, so the target is 8/31.
        assertEquals(8 / 31f, target(bar(1)), 0);
        // When only CDMA holds a reading, its -73 dBm gives 0.6 through the same linear scale as
        // WiFi.
        cell(new CellSignalStrengthGsm(), new CellSignalStrengthCdma(-73, -10, -120, -160, -1));
        assertEquals("CDMA", text(bar(1), 1));
        assertEquals(0.6f, target(bar(1)), 0.0001);

        // Turning WiFi off keeps the cell reading.
        wifi().setWifiEnabled(false);
        broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals("CDMA", text(bar(1), 1));
        // Once the engine is hidden, signal changes are no longer applied, so the GSM reading does
        // not show.
        engine.onVisibilityChanged(false);
        cell(new CellSignalStrengthGsm(-97, 0, 0), new CellSignalStrengthCdma());
        assertEquals("not heard while hidden", "CDMA", text(bar(1), 1));
    }

    @Test
    public void memoryBarIsReReadEveryFiveSeconds() {
        memory(100, 200);
        start(80, 100);
        // 100 MB free is below the 200 MB threshold, so the target is 0.
        assertEquals("a peak at or below the threshold gives 0", 0f, target(bar(2)), 0);
        memory(1000, 200);
        run(5100);
        assertEquals(1f, target(bar(2)), 0);
        memory(600, 200);
        run(4900);
        assertEquals(1f, target(bar(2)), 0);
        run(200);
        // The targets fit (free − threshold) / (peak − threshold), with the peak at 1000 MB: (600
        // − 200) / (1000 − 200) = 0.5. The new value shows at 10.2 s but not at 10.0 s, and this
        // fall starts flashing too.
        assertEquals(0.5f, target(bar(2)), 0);
        assertTrue(flashing());
    }

    @Test
    public void cameraFitsThePortraitDisplayAndScrollsWhenAsked() {
        start(80, 100);
        org.anddev.andengine.c.a.a_2 camera = service.i().options.camera;
        assertEquals(544, camera.width, 0);
        assertEquals(800, camera.height, 0);
        // 78 is (700 − 544) / 2, the 544-wide view centred.
        assertEquals(78, camera.x, 0);
        engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
        assertEquals("scroll off stays centred", 78, camera.x, 0);
        settings().edit().putString("scroll", "true").commit();
        // Once scroll is on, the last offset of 1 applies at once: 1 × (700 − 544) = 156. An
        // offset of 0 gives 0.
        assertEquals(156, camera.x, 0);
        engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
        assertEquals(0, camera.x, 0);
    }

    @Test
    public void cameraFitsTheLandscapeDisplay() {
        RuntimeEnvironment.setQualifiers("+land");
        start(80, 100);
        org.anddev.andengine.c.a.a_2 camera = service.i().options.camera;
        assertEquals(700, camera.width, 0);
        assertEquals(476, camera.height, 0);
        // In landscape the view spans 700 across, and 162 is (800 − 476) / 2.
        assertEquals(162, camera.y, 0);
        assertEquals(0, camera.x, 0);
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Sets the connection and a single scan result with the same BSSID. It returns the result so a
     * test can change its level in place.
     */
    private static ScanResult accessPoint(int level) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(BSSID);
        shadowOf(wifi()).setConnectionInfo(info);
        ScanResult result = new ScanResult();
        result.BSSID = BSSID;
        result.SSID = "home";
        result.level = level;
        shadowOf(wifi()).setScanResults(List.of(result));
        return result;
    }

    private static void cell(CellSignalStrengthGsm gsm, CellSignalStrengthCdma cdma) {
        // The constructor is called by reflection with all six per-technology parts. Only the GSM
        // and CDMA arguments carry readings; the other four are empty.
        SignalStrength signal = ReflectionHelpers.callConstructor(SignalStrength.class,
                ClassParameter.from(CellSignalStrengthCdma.class, cdma),
                ClassParameter.from(CellSignalStrengthGsm.class, gsm),
                ClassParameter.from(CellSignalStrengthWcdma.class, new CellSignalStrengthWcdma()),
                ClassParameter.from(CellSignalStrengthTdscdma.class, new CellSignalStrengthTdscdma()),
                ClassParameter.from(CellSignalStrengthLte.class, new CellSignalStrengthLte()),
                ClassParameter.from(CellSignalStrengthNr.class, new CellSignalStrengthNr()));
        // The signal is set on the shadow of the service's own TelephonyManager, and run(0) lets
        // the change be delivered.
        shadowOf((TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(signal);
        run(0);
    }

    private static void memory(long availMb, long thresholdMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // << 20 turns megabytes into bytes.
        info.availMem = availMb << 20;
        info.threshold = thresholdMb << 20;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }
}
