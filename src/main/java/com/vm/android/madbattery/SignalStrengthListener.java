package com.vm.android.madbattery;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.util.Log;

import com.vm.android.util.SignalStrengthUtil;

/**
 * Supplies the cell signal that the scene shows when wifiMissing is set.
 */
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
            // The GSM value is divided by 16 and clamped to 0..1, so 8 gives 0.5 and anything 16
            // or above gives 1. That includes 99, the platform's unknown value.
            this.service.fallbackFraction = Math.max(0.0F, Math.min(1.0F, (float) signal.getGsmSignalStrength() / 16.0F));
            this.service.wifiLabel = "GSM";
        } else {
            this.service.fallbackFraction = SignalStrengthUtil.rssiToFraction(signal.getCdmaDbm());
            this.service.wifiLabel = "CDMA";
        }
        // Otherwise the cell value is only kept as the fallback.
        if (this.service.wifiMissing) {
            this.service.batteryScene.onSignalChanged(this.service.fallbackFraction, this.service.wifiLabel);
        }
    }
}
