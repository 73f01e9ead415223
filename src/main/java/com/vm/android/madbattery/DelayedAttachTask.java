/*
 * When run, calls the sprite's a method with a new g built from scene.animatedBubbles[index]; the
 * scene posts one task per bubble with a random delay, so these calls happen at staggered times.
 */
package com.vm.android.madbattery;

import org.anddev.andengine.d.c_2;

final class DelayedAttachTask implements Runnable {
    final MadBatteryScene scene;
    private final c_2 sprite;
    private final int index;

    DelayedAttachTask(MadBatteryScene scene, c_2 sprite, int index) {
        this.scene = scene;
        this.sprite = sprite;
        this.index = index;
    }

    @Override
    public final void run() {
        sprite.a(new org.anddev.andengine.d.a.g(scene.animatedBubbles[index]));
    }
}
