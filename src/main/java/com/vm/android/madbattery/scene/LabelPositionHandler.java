package com.vm.android.madbattery.scene;

import org.anddev.andengine.d.b.a_2;

/**
 * Places each particle just under the current level.
 */
final class LabelPositionHandler implements org.anddev.andengine.d.b.c.e {

	final BatteryScene scene;

	/**
	 * Create the handler.
	 * 
	 * @param scene current scene.
	 */
	LabelPositionHandler (BatteryScene scene) {

		this.scene = scene;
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

		// X is kept. Y is the surface less half of p.p () and a gap of 2 units times scene.scale,
		// so the particle rides the surface.
		p.a_ (p.e (), scene.levelToY (scene.level) - p.p () / 2 - 2 * scene.scale);
	}
}
