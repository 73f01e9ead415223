package com.vm.android.madbattery.scene;

import org.anddev.andengine.d.b.a_2;

/**
 * Add a projection effect.
 */
final class LightBurstImpulse implements org.anddev.andengine.d.b.c.e {

	final LightBurst burst;

	/**
	 * Creates the modifier attached to the relevant system.
	 * @param burst burst used to add velocity.
	 */
	LightBurstImpulse (LightBurst burst) {

		this.burst = burst;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.d.b.c.e#a(org.anddev.andengine.d.b.a_2)
	 */
	@Override
	public final void a (a_2 p) {

	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.d.b.c.e#b(org.anddev.andengine.d.b.a_2)
	 */
	@Override
	public final void b (a_2 p) {

		// Unlike HeavyBurstImpulse, there is no upper bound: a kick is added on every update while
		// p.b () is above 2, then while above 1. Vertical values run -5 to 5, then 0 to 5.
		if (p.b () > 2) {

			p.k ().a ((10 + 10 * (float) Math.random ()) * burst.direction, 5 - 10 * (float) Math.random ());
		} else if (p.b () > 1) {

			p.k ().a ((5 + 5 * (float) Math.random ()) * burst.direction, 5 * (float) Math.random ());
		}
	}
}
