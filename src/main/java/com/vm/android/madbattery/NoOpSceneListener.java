/*
 * Both callbacks are empty; MadBatteryScene gives a new instance of this listener to each animated
 * bubble it builds, so those events are ignored.
 */
package com.vm.android.madbattery;

final class NoOpSceneListener implements org.anddev.andengine.d.a.f {
    final MadBatteryScene scene;

    NoOpSceneListener(MadBatteryScene scene) {
        this.scene = scene;
    }

    @Override
    public final void a(Object pData) {
    }

    @Override
    public final void a(org.anddev.andengine.f.a.g pModifier, Object pData) {
    }
}
