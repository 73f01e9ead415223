/*
 * Runs a live wallpaper that shows battery level, a signal reading and free memory in a
 * MadBatteryScene. The engine callbacks build the camera, load textures, register battery and WiFi
 * receivers, seed missing preferences and create the scene with its first readings. Preference
 * changes update color, scrolling, shown contents and animation, and a not-licensed result
 * switches the scene to its transition. The camera field, scrollEnabled and scrollFraction are
 * shared by createCamera, wallpaper offset updates and the scroll setting.
 */
package com.vm.android.madbattery;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.vm.android.license.LicenseCallback;
import com.vm.android.license.LicenseManager;
import com.vm.android.madbattery.color.RgbColor;
import com.vm.android.madbattery.preference.PreferenceParser;
import com.vm.android.util.SignalStrengthUtil;

import java.util.List;

import org.anddev.andengine.c.c.a.b;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

public class MadBatteryWallpaperService
    extends BaseLiveWallpaperService
    implements SharedPreferences.OnSharedPreferenceChangeListener, LicenseCallback {
    private org.anddev.andengine.c.a.a_2 camera;
    private LicenseManager licenseManager;
    /**
     * Highest availMem seen so far; it only grows and is the top of readMemoryFraction's range.
     */
    private long peakAvailMem = 0;
    float memoryTimerElapsed = 0;
    private boolean scrollEnabled = false;
    /**
     * Latest offset from a(float), kept while scrolling is off so enabling it later uses the
     * current position.
     */
    private float scrollFraction = 0;
    /**
     * When wifiMissing is set, updateWifiSignal shows fallbackFraction with fallbackLabel instead
     * of a WiFi reading.
     */
    boolean wifiMissing = false;
    float fallbackFraction = 0;
    String fallbackLabel = "WiFi";

    private PhoneStateListener phoneListener = new SignalStrengthListener(this);
    private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);
    private BroadcastReceiver wifiReceiver = new UpdateReceiver(this);

    private BatteryTextures textures = new BatteryTextures(this);

    MadBatteryScene batteryScene = new MadBatteryScene(this);

    static float readBatteryLevel(Intent batteryIntent) {
        // A missing level or scale reads as -1, and a zero scale fails the range check, so these
        // give 0 instead of a bad division; level 45 with scale 100 gives 0.45, and the float
        // range avoids integer division.
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        float range = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        float fraction = 0;
        if (level >= 0 && range > 0) {
            fraction = level / range;
        }
        return fraction;
    }

    /**
     * Creates or updates the camera so that it fits the current display's aspect ratio.
     */
    private org.anddev.andengine.c.a.a_2 createCamera() {
        // The scene lives on a 700 by 800 canvas; the view keeps the full height in portrait or
        // the full width in landscape and is centred on the other axis.
        int cameraWidth = 700;
        int cameraHeight = 800;
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int totalWidth;
        int totalHeight;
        int originX;
        int originY;
        // Multiplying before dividing keeps integer precision: a 480x800 portrait display gives
        // width 480, height 800 and originX 110; an 800x480 landscape display gives width 700,
        // height 420 and originY 190.
        if (display.getWidth() < display.getHeight()) {
            originY = 0;
            totalWidth = display.getWidth() * cameraHeight / display.getHeight();
            totalHeight = cameraHeight;
            originX = (cameraWidth - totalWidth) / 2;
        } else {
            originX = 0;
            totalWidth = cameraWidth;
            totalHeight = display.getHeight() * cameraWidth / display.getWidth();
            originY = (cameraHeight - totalHeight) / 2;
        }
        // Reusing the existing object keeps the same camera instance that d() handed to the engine
        // options.
        if (camera == null) {
            camera = new org.anddev.andengine.c.a.a_2(originX, originY, totalWidth, totalHeight);
        } else {
            camera.a(originX, originY, totalWidth, totalHeight);
        }
        refreshScrollPosition();
        return camera;
    }

    private void applyScrollOffset() {
        // With f() returning 480, a scrollFraction of 0 gives 240 and 1 gives 460, so the first
        // argument sweeps from f()/2 to 700 - f()/2.
        float slideLength = (700 - camera.f())
                * scrollFraction;
            camera.a(slideLength + camera.f() / 2,
                    camera.g());
    }

    private void refreshScrollPosition() {
        // Skipped while camera is null; scrollEnabled still holds the setting, and createCamera
        // applies it later. With scrolling off the first argument is 350, half the 700 width.
        if (camera != null) {
            if (scrollEnabled) {
                applyScrollOffset();
            } else {
                // just simple at the center.
                camera.a(350, camera.g());
            }
        }
    }

    final void updateWifiSignal() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        float fraction = 0;
        if (wifiManager.isWifiEnabled()) {
            Log.i("MadBattery", "WiFi enabled");
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String bssid = wifiInfo.getBSSID();
            List<ScanResult> scanResults = wifiManager.getScanResults();
            if (scanResults != null) {
                for (ScanResult result : scanResults) {
                    // If several scan results share the BSSID, the last one sets the fraction.
                    if (result.BSSID.equals(bssid)) {
                        Log.i("MadBattery", "wifi current access point: "
                            + result.SSID + ", "
                            + result.level);
                        fraction = SignalStrengthUtil.rssiToFraction(result.level);
                    }
                }
            }
        } else {
            Log.i("MadBattery", "WiFi disabled");
        }
        // Any zero fraction counts as missing: WiFi off, no scan results, no match, or an RSSI of
        // -100 or lower.
        wifiMissing = (fraction == 0);
        if (!wifiMissing) {
            batteryScene.onSignalChanged(fraction, "WiFi");
        } else {
            batteryScene.onSignalChanged(fallbackFraction, fallbackLabel);
        }
    }

    /**
     * Returns free memory above the threshold as a fraction of the highest
     * free memory seen so far. Zero means under threshold.
     */
    final float readMemoryFraction() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        if (info.availMem > peakAvailMem) {
            peakAvailMem = info.availMem;
        }
        // The long difference becomes a float; for example, peak 500 MB, threshold 100 MB and
        // available 300 MB give 200/400 = 0.5, available memory below the threshold clamps to 0,
        // and a peak not above the threshold returns 0.
        float range = peakAvailMem - info.threshold;
        float fraction = 0;
        if (range > 0) {
            fraction = Math.max(0, (info.availMem - info.threshold) / range);
        }
        return fraction;
    }

    @Override
    public final void onUnlicensed() {
        // Reached through NotLicensedRunnable on the handler's thread when the license result is
        // not licensed.
        batteryScene.showTransition();
    }

    // ============================================================================
    // Overridden from BaseLiveWallpaperService
    // ============================================================================

    @Override
    public final void a(float offset) {
        // Applied immediately only with scrolling on and a camera present; otherwise
        // refreshScrollPosition uses the stored value later.
        scrollFraction = offset;
        if (scrollEnabled && camera != null) {
            applyScrollOffset();
        }
    }

    @Override
    public final void b() {
        super.b();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Signal strength listening starts here after the base work and is turned off again with
        // LISTEN_NONE in c().
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    @Override
    public final void c() {
        super.c();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public final org.anddev.andengine.c.a_2 d() {
        // createCamera also stores the camera in the field, so e() and scroll updates reuse it.
        org.anddev.andengine.c.a.a_2 camera = createCamera();
        org.anddev.andengine.c.c.a_2 options = new org.anddev.andengine.c.c.a_2(new b(), camera);
        return new org.anddev.andengine.c.a_2(options);
    }

    @Override
    public final void e() {
        createCamera();
    }

    @Override
    public final void f() {
        textures.loadTextures();
        // Register receivers
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // One receiver serves three WiFi actions; the single unregisterReceiver in onDestroy
        // removes all of its filters.
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // Store defaults for missing settings
        SharedPreferences sharedPreferences = getSharedPreferences("com.vm.android.madbattery", Context.MODE_PRIVATE);
        // Defaults are written only for absent keys so user choices survive; the contents key gets
        // no default and reaches PreferenceParser.parse as null.
        if (!sharedPreferences.contains(SettingKeys.colorSettingKey)) {
            sharedPreferences.edit().putInt(SettingKeys.colorSettingKey, RgbColor.defaultColor()
                    .toColorInt()).commit();
        }
        if (!sharedPreferences.contains(SettingKeys.scrollSettingKey)) {
            sharedPreferences.edit().putString(SettingKeys.scrollSettingKey, SettingKeys.valueFalse).commit();
        }
        if (!sharedPreferences.contains(SettingKeys.steamSettingKey)) {
            sharedPreferences.edit().putString(SettingKeys.steamSettingKey, SettingKeys.valueTrue).commit();
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // A null key makes onSharedPreferenceChanged apply every setting once; after registration
        // it handles only the changed key.
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    @Override
    public final org.anddev.andengine.d.d.b g() {
        // A null receiver returns the sticky battery broadcast immediately, giving the current
        // level without waiting for the next change.
        Intent batteryIntent = getApplicationContext().registerReceiver(
                null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );

        batteryScene.onBatteryLevelChanged(readBatteryLevel(batteryIntent));

        updateWifiSignal();

        batteryScene.onFreeMemoryChanged(readMemoryFraction());

        batteryScene.setFreeMemoryTimer(new FreeMemoryTimer(this));

        batteryScene.create();

        return batteryScene;
    }

    public final BatteryTextures getTextures() {
        return textures;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        licenseManager = new LicenseManager(this, this);
        // Starts the check when the service is created; its outcome goes to LicenseManager's
        // static flags, which the settings screen reads.
        licenseManager.checkLicense();
    }

    @Override
    public void onDestroy() {
        licenseManager.destroy();
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(wifiReceiver);
        super.onDestroy();
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        // A null changedKey, as passed from f(), runs all four blocks; otherwise only the block
        // for the changed key runs.
        if (changedKey == null || SettingKeys.colorSettingKey.equals(changedKey)) {
            int colorData = sharedPreferences.getInt(SettingKeys.colorSettingKey, RgbColor.defaultColor().toColorInt());
            // Each 0 to 255 channel is scaled to 0 to 1, so 255 gives 1.0 and 128 gives about
            // 0.502.
            batteryScene.setColor(new RgbColor(Color.red(colorData) / 255f,
                    Color.green(colorData) / 255f,
                    Color.blue(colorData) / 255f));
        }
        if (changedKey == null || SettingKeys.scrollSettingKey.equals(changedKey)) {
            // Any stored value other than valueTrue turns scrolling off, and a missing key reads
            // as valueFalse.
            scrollEnabled = SettingKeys.valueTrue.equals(
                    sharedPreferences.getString(SettingKeys.scrollSettingKey, SettingKeys.valueFalse)
            );
            refreshScrollPosition();
        }
        if (changedKey == null || SettingKeys.contentsSettingKey.equals(changedKey)) {
            batteryScene.setPreferences(PreferenceParser.parse(sharedPreferences.getString(SettingKeys.contentsSettingKey, null)));
        }
        if (changedKey == null || SettingKeys.steamSettingKey.equals(changedKey)) {
            // A missing steam key reads as valueTrue, so animation defaults to on.
            batteryScene.setAnimationEnabled(SettingKeys.valueTrue.equals(
                            sharedPreferences.getString(SettingKeys.steamSettingKey, SettingKeys.valueTrue)));
        }
    }
}
