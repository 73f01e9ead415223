package com.vm.android.madbattery.scene;

import org.anddev.andengine.d.b.a_2;

/**
 * Spawn Limit Modifier, killing the particle if current capacity is exceeded.
 */
final class SpawnLimitModifier extends org.anddev.andengine.d.b.c.d {

	final BatteryScene scene;

	/**
	 * Creates the modifier.
	 * @param scene current scene.
	 */
	SpawnLimitModifier (BatteryScene scene) {

		super (2);
		this.scene = scene;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.d.b.c.d#a(org.anddev.andengine.d.b.a_2)
	 */
	@Override
	public final void a (a_2 p) {

		// The strict comparison lets drops still spawn when the count equals capacity. The count
		// is read here, never changed.
		if (scene.activeCount > scene.capacity) {

			p.c ();
		} else {

			super.a (p);
		}
	}
}
