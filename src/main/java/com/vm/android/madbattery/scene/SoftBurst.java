package com.vm.android.madbattery.scene;

import org.anddev.andengine.d.b.b_2;

/**
 * Particle system of bubbles pushed sideways, without extra impulse.
 */
public final class SoftBurst extends b_2 {

	private float direction;

	/**
	 * Creates the burst.
	 * 
	 * @param leftSide true for a negative horizontal direction.
	 * @param spawn shape to serve for this particle system.
	 * @param region texture region of the particles.
	 */
	public SoftBurst (boolean leftSide, org.anddev.andengine.d.b.a.c spawn, org.anddev.andengine.opengl.c.d.b region) {

		super (spawn, 2, 3, 30, region);
		// direction is only used by the constructor here; no impulse modifier is added.
		direction = leftSide ? -1: 1;
		b ();
		a (new org.anddev.andengine.d.b.c.f (0.05f, 0.3f, 4));
		a (new org.anddev.andengine.d.b.c.d (4));
		// 0 times direction is 0 on both sides, so only -3 flips: a left burst passes 0 and 3.
		a (new org.anddev.andengine.d.b.b.h (0 * direction, -3 * direction, 16, 18));
		a (new org.anddev.andengine.d.b.c.a (2, 4));
	}
}
