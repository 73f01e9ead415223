package com.vm.android.madbattery.scene;

import org.anddev.andengine.d.b.a_2;

/**
 * Add a projection effect on the heavy burst particles.
 */
final class HeavyBurstImpulse implements org.anddev.andengine.d.b.c.e {

	final HeavyBurst burst;

	/**
	 * Creates the modifier attached to the relevant system.
	 * 
	 * @param burst burst used to add velocity.
	 */
	HeavyBurstImpulse (HeavyBurst burst) {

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

		// While p.b () is within each 0.1 window, every update adds a kick, first the stronger
		// one, then the weaker. The vertical part is always negative: -10 to -20, then -5 to -10.
		if (p.b () > 2 && p.b () < 2.1f) {

			p.k ().a ((5 + 10 * (float) Math.random ()) * burst.direction, -10 - 10 * (float) Math.random ());
		} else if (p.b () > 1 && p.b () < 1.1f) {

			p.k ().a ((5 + 5 * (float) Math.random ()) * burst.direction, -5 - 5 * (float) Math.random ());
		}
	}
}
