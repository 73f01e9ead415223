package com.vm.android.madbattery.scene;

import org.anddev.andengine.d.b.b_2;

/**
 * Particle system of bubbles pushed sideways, with a strong impulse.
 */
public final class HeavyBurst extends b_2 {

	float direction;

	/**
	 * Creates the burst.
	 * 
	 * @param leftSide true for a negative horizontal direction.
	 * @param spawn shape to serve for this particle system.
	 * @param region texture region of the particles.
	 */
	public HeavyBurst (boolean leftSide, org.anddev.andengine.d.b.a.c spawn, org.anddev.andengine.opengl.c.d.b region) {

		super (spawn, 2, 3, 30, region);
		// direction is -1 or 1 and multiplies the horizontal values, so a left burst mirrors a
		// right one.
		direction = leftSide ? -1: 1;
		b ();
		a (new org.anddev.andengine.d.b.c.f (0.05f, 0.7f, 12));
		a (new org.anddev.andengine.d.b.c.d (12));
		// Only the first two values flip with direction: a left burst passes -4 and -3.
		a (new org.anddev.andengine.d.b.b.h (4 * direction, 3 * direction, 5, 7));
		a (new org.anddev.andengine.d.b.c.a (8, 12));
		// The impulse reads direction from this burst.
		a (new HeavyBurstImpulse (this));
	}
}
