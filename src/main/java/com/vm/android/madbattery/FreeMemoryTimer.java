package com.vm.android.madbattery;

/**
 * Polls free memory on a 5-unit interval of pTickRate, using batteryFraction as the running total.
 */
final class FreeMemoryTimer implements org.anddev.andengine.c.b.b_2 {
    final MadBatteryWallpaperService service;

    FreeMemoryTimer(MadBatteryWallpaperService service) {

        this.service = service;
    }

    @Override
    public final void a_() {
    }

    @Override
    public final void a_(float pTickRate) {
        MadBatteryWallpaperService madBatteryWallpaperService = this.service;
        madBatteryWallpaperService.batteryFraction += pTickRate;
        // Once past 5, the total restarts at 0 with the excess dropped, and free memory is read
        // again.
        if (this.service.batteryFraction > 5.0F) {
            this.service.batteryFraction = 0.0F;
            this.service.batteryScene.onFreeMemoryChanged(this.service.readMemoryFraction());
        }
    }
}
