/*
 * Ignores the intent's contents: every broadcast received simply calls service.updateWifiSignal(),
 * which re-reads the signal for the service.
 */
package com.vm.android.madbattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UpdateReceiver extends BroadcastReceiver {
    final MadBatteryWallpaperService service;

    UpdateReceiver(MadBatteryWallpaperService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.service.updateWifiSignal();
    }
}
