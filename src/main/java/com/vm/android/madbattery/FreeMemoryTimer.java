/*
 * Turns elapsed frame time into a free-memory reading every few seconds. The running total is kept
 * on the service, so every timer created for that service shares it.
 */
package com.vm.android.madbattery;

/**
 * Polls free memory every 5 seconds of frames, using memoryTimerElapsed as the running total.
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
    public final void a_(float pSecondsElapsed) {
        this.service.memoryTimerElapsed += pSecondsElapsed;
        // The test is strictly greater: with 1-second frames the total is 5 after the fifth frame
        // and the reading comes at 6. Any time past the threshold is dropped, not carried over.
        if (this.service.memoryTimerElapsed > 5.0F) {
            this.service.memoryTimerElapsed = 0.0F;
            this.service.batteryScene.onFreeMemoryChanged(this.service.readMemoryFraction());
        }
    }
}
