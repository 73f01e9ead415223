/*
 * Forwards every received broadcast to the service's battery scene:
 * MadBatteryWallpaperService.readBatteryLevel turns the intent into a level, and
 * onBatteryLevelChanged receives that value.
 */
package com.vm.android.madbattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryLevelReceiver extends BroadcastReceiver {
    final MadBatteryWallpaperService service;

    BatteryLevelReceiver(MadBatteryWallpaperService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.service.batteryScene.onBatteryLevelChanged(MadBatteryWallpaperService.readBatteryLevel(intent));
    }
}
