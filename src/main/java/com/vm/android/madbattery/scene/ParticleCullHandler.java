package com.vm.android.madbattery.scene;

import org.anddev.andengine.d.b.a_2;

/**
 * Limits the number of live particles to the scene capacity and removes particles leaving the water.
 */
final class ParticleCullHandler implements org.anddev.andengine.d.b.c.e {

	final BatteryScene scene;

	/**
	 * Creates the handler.
	 *
	 * @param scene current scene.
	 */
	ParticleCullHandler (BatteryScene scene) {

		this.scene = scene;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.d.b.c.e#a(org.anddev.andengine.d.b.a_2)
	 */
	@Override
	public final void a (a_2 p) {

		// Every spawn from the systems sharing this handler is counted. One over capacity is
		// killed at once and uncounted, so spawns never leave the count above capacity.
		scene.activeCount++;
		if (scene.activeCount > scene.capacity) {

			p.c ();
			scene.activeCount--;
		}
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.d.b.c.e#b(org.anddev.andengine.d.b.a_2)
	 */
	@Override
	public final void b (a_2 p) {

		// The margin is half of how far p's size falls short of the natural bubble size, never
		// negative.
		float sizeX = Math.max (0, (scene.bulbWidth - p.r ()) / 2f);
		float sizeY = Math.max (0, (scene.bulbHeight - p.s ()) / 2f);
		// Particles past either side or above the surface are removed and uncounted.
		if (p.e () + sizeX < scene.bounds.left || p.e () > sizeX + (scene.bounds.right - scene.bulbWidth) ||
				p.f () + sizeY < scene.levelToY (scene.level)) {

			p.c ();
			scene.activeCount--;
		}
	}
}
