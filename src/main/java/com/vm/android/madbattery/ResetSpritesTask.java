/*
 * Calls a(false) on every sprite in scene.indicators; flashSprites posts this task 4 seconds after
 * turning the sprites on with a(true).
 */
package com.vm.android.madbattery;

final class ResetSpritesTask implements Runnable {
    final MadBatteryScene scene;

    ResetSpritesTask(MadBatteryScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        for (org.anddev.andengine.d.b.b_2 sprite : scene.indicators) {
            sprite.a(false);
        }
    }
}
