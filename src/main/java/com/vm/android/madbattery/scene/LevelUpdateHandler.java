package com.vm.android.madbattery.scene;

import org.anddev.andengine.c.b.b_2;

/**
 * Level updater, increases or decreases level one step at a time to smoothen the animation.
 * Unregisters itself once the target level is reached.
 */
final class LevelUpdateHandler implements b_2 {

	final BatteryScene scene;

	/**
	 * Creates the handler.
	 * @param scene scene.
	 */
	LevelUpdateHandler (BatteryScene scene) {

		this.scene = scene;
	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.c.b.b_2#a_()
	 */
	@Override
	public final void a_ () {

	}

	/* (non-Javadoc)
	 * @see org.anddev.andengine.c.b.b_2#a_(float)
	 */
	@Override
	public final void a_ (float pSecondsElapsed) {

		// Steps are clamped to the target, so the level lands on it exactly. The tolerance only
		// ends the handler when the target is reached or was already within 0.001.
		if (Math.abs (scene.targetLevel - scene.level) < 0.001) {

			scene.b (this);
		} else {

			// moves by 0.05 per second towards the target
			float nextLevel = 0.05f * pSecondsElapsed;
			if (scene.level < scene.targetLevel) {

				nextLevel += scene.level;
				nextLevel = Math.min (nextLevel, scene.targetLevel);
			} else {

				nextLevel = scene.level - nextLevel;
				nextLevel = Math.max (nextLevel, scene.targetLevel);
			}
			scene.setLevel (nextLevel);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString () {

		return "levelUpdateHandler";
	}
}
