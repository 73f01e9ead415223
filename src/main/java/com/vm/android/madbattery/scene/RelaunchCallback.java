package com.vm.android.madbattery.scene;

import android.graphics.RectF;

/**
 * Relaunches a label towards a new random point of its area once its move has finished.
 */
final class RelaunchCallback implements org.anddev.andengine.d.a.f {

	private final org.anddev.andengine.d.e.a sprite;
	private final RectF area;
	final BatteryScene scene;

	/**
	 * Create a Relaunch (callback handler) for a label.
	 * Specifying the area makes each label fit in its own place.
	 * @param scene current scene.
	 * @param sprite sprite to launch.
	 * @param area where to go.
	 */
	RelaunchCallback (BatteryScene scene, org.anddev.andengine.d.e.a sprite, RectF area) {

		this.scene = scene;
		this.sprite = sprite;
		// The area is kept by reference, so later changes to that RectF affect every relaunch.
		this.area = area;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.d.a.f#a(java.lang.Object)
	 */
	@Override
	public final void a (Object pData) {

	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.d.a.f#a(org.anddev.andengine.f.a.g, java.lang.Object)
	 */
	@Override
	public final void a (org.anddev.andengine.f.a.g pModifier, Object pData) {

		// Every finished move starts the next one for the same sprite and area, so the cycle never
		// ends on its own.
		scene.launchRandomly (sprite, area);
	}
}
