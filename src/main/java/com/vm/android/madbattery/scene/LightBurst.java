package com.vm.android.madbattery.scene;

import org.anddev.andengine.d.b.b_2;

/**
 * Particle system of bubbles pushed sideways, with a light impulse.
 */
public final class LightBurst extends b_2 {

	float direction;

	/**
	 * Creates the burst.
	 * 
	 * @param leftSide true for a negative horizontal direction.
	 * @param spawn shape to serve for this particle system.
	 * @param region texture region of the particles.
	 */
	public LightBurst (boolean leftSide, org.anddev.andengine.d.b.a.c spawn, org.anddev.andengine.opengl.c.d.b region) {

		super (spawn, 2, 3, 30, region);
		direction = leftSide ? -1: 1;
		b ();
		a (new org.anddev.andengine.d.b.c.f (0.05f, 0.5f, 8));
		a (new org.anddev.andengine.d.b.c.d (8));
		// The horizontal values are smaller than in HeavyBurst (2 and 1 against 4 and 3), and the
		// last pair is larger (12 and 14 against 5 and 7).
		a (new org.anddev.andengine.d.b.b.h (2 * direction, 1 * direction, 12, 14));
		a (new org.anddev.andengine.d.b.c.a (4, 8));
		a (new LightBurstImpulse (this));
	}
}
