/*
 * Turns cell signal reports into a fraction from 0 to 1 and a label, "GSM" or "CDMA", stored on
 * the service as the fallback pair. GSM values are scaled and clamped; other reports pass their
 * CDMA dBm through SignalStrengthUtil.rssiToFraction. The scene receives the pair only while
 * service.wifiMissing is true; at other times the pair is only stored.
 */
package com.vm.android.madbattery;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.util.Log;

import com.vm.android.util.SignalStrengthUtil;

final class SignalStrengthListener extends PhoneStateListener {
    final MadBatteryWallpaperService service;

    SignalStrengthListener(MadBatteryWallpaperService service) {
        this.service = service;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signal) {
        Log.i("MadBattery", "Cell signal changed: is gsm - " + signal.isGsm());
        Log.d("MadBattery", "SignalStrength: " + signal);
        if (signal.isGsm()) {
            // The GSM value runs 0..31 and is divided by 31, so 31 gives 1. 99, the platform's
            // unknown value, gives 0.
            int gsm = signal.getGsmSignalStrength();
            // The clamp handles values outside 0 to 31 other than 99: 15 gives about 0.48, 40 is
            // capped at 1, and negative values become 0.
            this.service.fallbackFraction = gsm == 99 ? 0.0F : Math.max(0.0F, Math.min(1.0F, gsm / 31.0F));
            this.service.fallbackLabel = "GSM";
        } else {
            this.service.fallbackFraction = SignalStrengthUtil.rssiToFraction(signal.getCdmaDbm());
            this.service.fallbackLabel = "CDMA";
        }
        if (this.service.wifiMissing) {
            this.service.batteryScene.onSignalChanged(this.service.fallbackFraction, this.service.fallbackLabel);
        }
    }
}
