package com.vm.android.madbattery.scene;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.d.a_2;

import com.vm.android.position.PositionModifier;
import com.vm.android.madbattery.BatteryTextures;
import com.vm.android.madbattery.color.RgbColor;

/**
 * Battery scene composed of the particle systems, the water, the flask, the labels and the percent text.
 */
public final class BatteryScene extends a_2 {

	/** Visible water region for each scene index. */
	private static final RectF[] regions = {

			new RectF (133, 133, 333, 557),
			new RectF (128, 113, 193, 365),
			new RectF (6, 113, 70, 365)
	};

	/** Scene position for each scene index. */
	private static final PointF[] anchors = {

			new PointF (116, 58),
			new PointF (13, 350),
			new PointF (485, 350)
	};

	private final org.anddev.andengine.d.f.b fill;
	private final org.anddev.andengine.d.f.b highlight;
	private final org.anddev.andengine.d.f.b background;

	private final org.anddev.andengine.d.b.b_2 primarySystem, secondarySystem;
	private final org.anddev.andengine.d.b.a.e dropSpawn;
	private org.anddev.andengine.d.b.a.e tailSpawn;
	private org.anddev.andengine.d.b.b_2 dropSystem, tailSystem;

	private final org.anddev.andengine.d.g.a percentText;

	/** Labels floating in the water. */
	private List<org.anddev.andengine.d.e.a> labels;
	/** Area the labels can use. */
	private RectF[] labelBounds;

	/** Color currently added to the particle systems. */
	private org.anddev.andengine.d.b.b.e tint;
	/** Spread of the primary bubbles; its horizontal range follows the level. */
	private final org.anddev.andengine.d.b.b.h topSpread = new org.anddev.andengine.d.b.b.h (-2, 2, -20, -20);
	/** Spread of the secondary bubbles; its horizontal range follows the level. */
	private final org.anddev.andengine.d.b.b.h bottomSpread = new org.anddev.andengine.d.b.b.h (-5, 5, -15, -15);

	/** Bounding rectangle. */
	RectF bounds;
	/** Horizontal scale compared to the first region, 1 for index 0. */
	private float widthScale = 1;
	/** Vertical scale compared to the first region, 1 for index 0. */
	float scale = 1;

	/** Current level between 0 (empty) and 1 (full). */
	float level = 0;
	/** Target level leading to the animation. */
	float targetLevel = level;
	/**
	 * Base color.
	 * Can be changed with {@link #setBaseColor(RgbColor)}.
	 */
	private RgbColor baseColor = RgbColor.defaultColor ();
	/**
	 * Current number of active particles.
	 * It's a software counter because the maximum capacity can be less than the maximum particle number allocated.
	 */
	int activeCount = 0;
	/** Maximum number of particles allowed in the pool. Doesn't exceed the total capacity. */
	int capacity;
	/**
	 * Particle limits of the two bubble systems.
	 * @see #capacity
	 */
	private final int primaryCapacity, secondaryCapacity;
	/** Bubble natural width and height. */
	int bulbWidth, bulbHeight;

	/** Moves particles just under the current level. */
	private org.anddev.andengine.d.b.c.e labelPositioner = new LabelPositionHandler (this);
	/** Level updater, increases or decreases level one step at a time to smoothen the animation. */
	private org.anddev.andengine.c.b.b_2 levelUpdater = new LevelUpdateHandler (this);
	/** Limits the number of live bubbles and removes those leaving the water. */
	private org.anddev.andengine.d.b.c.e particleCuller = new ParticleCullHandler (this);

	/** Brighter color added to the particle systems for a short while after a color change. */
	private PositionModifier tintColor = new PositionModifier (baseColor.red, baseColor.green, baseColor.blue);

	/**
	 * Keeps an entity between the water surface and the bottom of the bounds.
	 */
	private final float clampY (org.anddev.andengine.d.e.a entity, float screenY) {

		// The result is never above the water surface Y and never below bounds.bottom less
		// entity.p (). When the water is too low for both to hold, the bottom limit wins.
		return Math.min (bounds.bottom - entity.p (), Math.max (levelToY (level), screenY));
	}

	private final void applyHighlightTint (org.anddev.andengine.d.b.b_2 sprite) {

		// This adds 0.3 to each channel. Clearing both flags makes the update method remove this
		// color two updates later. All systems share the single tintColor instance, so one still
		// waiting for removal is taken off first.
		tintColor.setColor (baseColor.red + 0.3f, baseColor.green + 0.3f, baseColor.blue + 0.3f);
		sprite.b (tintColor);
		sprite.a (tintColor);
		tinted = false;
		restoreTint = false;
	}

	/** Lightens an entity the more it sticks out above the water surface. */
	private final void applyDepthTint (org.anddev.andengine.d.e.a entity) {

		// rise is 0 when entity.f () is at the surface and grows as it rises. For example, surface
		// 300, f 280 and p 40 give 0.5, halfway from the base color to white.
		float rise = (levelToY (level) - entity.f ()) / entity.p ();

		if (rise < 0) {

			entity.a (baseColor.red, baseColor.green, baseColor.blue);
		} else {

			entity.a (
					baseColor.red + rise * (1 - baseColor.red),
					baseColor.green + rise * (1 - baseColor.green),
					baseColor.blue + rise * (1 - baseColor.blue));
		}
	}

	/** Moves the entity to a random point of its area, then starts again. */
	final void launchRandomly (final org.anddev.andengine.d.e.a entity, final RectF area) {

		// X relative to the left of the bounds
		float x = entity.e () - bounds.left;
		// Y relative to the water surface
		float y = toLevelOffset (entity.f ());
		// The label is moved to a random point only when it is outside the water, from the surface
		// down to the bottom. Otherwise it keeps its place and only gets a new target.
		if (!new RectF (bounds.left, levelToY (level), bounds.right, bounds.bottom).contains (entity.e (), entity.f ())) {

			// also move horizontally if needed
			if (!(entity.e () >= bounds.left && entity.e () < bounds.right - entity.o ())) {

				// x is relative to bounds.left, in the same frame as area.left.
				x = area.left + (float) Math.random () * area.width ();
			}
			float clampedY = clampY (entity, fromLevelOffset (area.top + (float) Math.random () * area.height ()));
			y = toLevelOffset (clampedY);
			entity.a_ (bounds.left + x, clampedY);
		}
		float toX = area.left + (float) Math.random () * area.width ();
		// The target Y is taken from the half of the area opposite the current offset. A label in
		// the upper half goes to the lower half and the other way round, so it keeps crossing
		// area.centerY ().
		float toY = toLevelOffset (clampY (entity, fromLevelOffset (y < area.centerY () ?

				area.centerY () + (float) Math.random () * area.height () / 2 :
				area.top + (float) Math.random () * area.height () / 2)));

		float vx = toX - x;
		float vy = toY - y;
		// This is the length of the move; vx 30 and vy 40 give 50, about 7.1 s at the speed below.
		float distance = (float) Math.sqrt (vx * vx + vy * vy);
		float time = distance / 7;	// duration for a speed of 7 units per second

		// When the move ends, the callback calls launchRandomly again with the same entity and
		// area, so the label keeps wandering.
		org.anddev.andengine.d.a.h target = new org.anddev.andengine.d.a.h (time, vx, vy, new RelaunchCallback (this, entity, area));
		target.f ();
		entity.a (target);
	}

	/**
	 * The offset is measured from the current surface, so an offset kept across a level change
	 * follows the water.
	 */
	private final float toLevelOffset (float screenY) {

		return screenY - levelToY (level);
	}

	private final float fromLevelOffset (float offset) {

		return levelToY (level) + offset;
	}

	/**
	 * Changes level to Y position.
	 * 0 is the bottom of the bounds, 1 the top.
	 * 
	 * @return Y position.
	 */
	final float levelToY (float levelValue) {

		// For region 0 (bottom 557, height 424), level 0.5 gives 557 - 212 = 345.
		return bounds.bottom - bounds.height () * levelValue;
	}

	/** Applies the base color to the sprites, particle systems, labels and text. */
	private final void refreshColors () {

		// These checks let the method run whatever has been created. labels stays null until the
		// first addLabel.
		if (fill != null) {

			fill.a (baseColor.red, baseColor.green, baseColor.blue);
			highlight.a (baseColor.red, baseColor.green, baseColor.blue);
			background.a (baseColor.red, baseColor.green, baseColor.blue);
		}

		if (primarySystem != null && secondarySystem != null) {

			// The previous tint is removed before a new one is added, so repeated color changes do
			// not pile up. On the first call there is nothing to remove.
			if (tint != null) {

				primarySystem.b (tint);
				secondarySystem.b (tint);
				if (dropSystem != null) {

					dropSystem.b (tint);
				}
				if (tailSystem != null) {

					tailSystem.b (tint);
				}
			}

			// With the default color this gives 0.55, 0.82 and 1.0.
			tint = new org.anddev.andengine.d.b.b.e (baseColor.red + 0.3f, baseColor.green + 0.3f, baseColor.blue + 0.3f);

			// Each system gets the short highlight before its lasting tint.
			applyHighlightTint (primarySystem);
			primarySystem.a (tint);

			applyHighlightTint (secondarySystem);
			secondarySystem.a (tint);

			if (dropSystem != null) {

				applyHighlightTint (dropSystem);
				dropSystem.a (tint);
			}
			if (tailSystem != null) {

				applyHighlightTint (tailSystem);
				tailSystem.a (tint);
			}
		}

		if (labels != null) {

			Iterator<org.anddev.andengine.d.e.a> iterator = labels.iterator ();
			while (iterator.hasNext ()) {

				applyDepthTint (iterator.next ());
			}
		}

		if (percentText != null) {

			percentText.a (baseColor.red, baseColor.green, baseColor.blue);
		}
	}

	/**
	 * Changes and shows the level.
	 * 
	 * @param newLevel new level between 0 and 1.
	 */
	final void setLevel (float newLevel) {

		// diff is taken before level changes, so the labels below move by the same amount as the
		// surface.
		float diff = newLevel - level;
		level = newLevel;
		if (fill != null) {

			// For index 0 at level 0.5 this passes 2.5.
			fill.f (level * scale * 5);
			highlight.a_ (highlight.e (), levelToY (level) - highlight.s () / 2);
		}

		// primary bubbles
		boolean largeBubbles = level > 0.2f;
		if (primarySystem != null) {

			primarySystem.a (largeBubbles);
			primarySystem.b (largeBubbles);
			// This is 0 at level 0.1, the height of the primary spawn, and 1 when full, so
			// sideWidth shrinks from 4 to 2. At level 0.55 it gives 3, a spread of -3..3 times
			// widthScale.
			float centerPercent = (level - 0.1f) / 0.9f;
			float sideWidth = 2 + 2 * (1 - centerPercent);
			topSpread.a (-sideWidth * widthScale, sideWidth * widthScale);
		}
		// secondary bubbles
		boolean smallBubbles = level > 0.4f;
		if (secondarySystem != null) {

			secondarySystem.a (smallBubbles);
			secondarySystem.b (smallBubbles);
			// This is 0 at level 0.3, the height of the secondary spawn. sideWidth goes from 10
			// down to 5; level 0.65 gives 7.5.
			float centerPercent = (level - 0.3f) / 0.7f;
			float sideWidth = 5 + 5 * (1 - centerPercent);
			bottomSpread.a (-sideWidth * widthScale, sideWidth * widthScale);
		}

		if (dropSystem != null) {

			// The drop spawn follows the surface, and the tail spawn sits 2 units lower.
			dropSpawn.b (levelToY (level));
			dropSystem.a (largeBubbles);
		}
		if (tailSystem != null) {

			tailSpawn.b (levelToY (level) + 2);
			tailSystem.a (largeBubbles);
		}

		if (labels != null) {

			Iterator<org.anddev.andengine.d.e.a> iterator = labels.iterator ();
			while (iterator.hasNext ()) {

				org.anddev.andengine.d.e.a entity = iterator.next ();
				// Labels shift with the water. A rise of 0.1 on region 0 moves them up 42.4 before
				// clamping.
				entity.a_ (entity.e (), clampY (entity, entity.f () - bounds.height () * diff));
				applyDepthTint (entity);
			}
		}

		if (percentText != null) {

			// Adding 0.49 rather than 0.5 rounds an exact half down: 0.125 shows 12%, while 0.126
			// shows 13%.
			percentText.a (String.valueOf ((int) (level * 100 + 0.49f)) + '%');
			// This runs after the text is set, so percentText.o () reflects the new string. The
			// text sits a quarter of the height below the top.
			percentText.a_ (bounds.centerX () - percentText.o () / 2, bounds.top + bounds.height () / 4);
		}
	}

	/**
	 * index follows the order of addLabel calls. An index that was never added makes List.get
	 * throw.
	 */
	public final void setLabelVisible (int index, boolean visible) {

		if (labels != null) {

			labels.get (index).b (visible);
		}
	}

	/**
	 * <p>Changes base color.</p>
	 * 
	 * @param color new base color.
	 */
	public final void setBaseColor (RgbColor color) {

		baseColor = color;
		refreshColors ();
	}

	/**
	 * Adds a label to the battery scene.
	 * 
	 * @param entity entity to add, not too large.
	 * @param align either Paint.Align#LEFT or Paint.Align#RIGHT or anything else for centered alignment.
	 * @see Paint.Align#LEFT
	 * @see Paint.Align#RIGHT
	 */
	public final void addLabel (org.anddev.andengine.d.e.a entity, Paint.Align align) {

		if (labels == null) {

			labels = new ArrayList<org.anddev.andengine.d.e.a> ();
			// Only three slots exist, so a fourth label throws ArrayIndexOutOfBoundsException.
			labelBounds = new RectF[3];
		}

		this.labels.add (entity);
		if (Paint.Align.LEFT.equals (align)) {

			// The start point can be above the water; launchRandomly then moves the label into it.
			entity.a_ (
					bounds.left + (bounds.width () / 2 - entity.o ()) / 2,
					bounds.top + (float) (100 * Math.random ()));
			// Area X is relative to bounds.left and area Y to the water surface, as launchRandomly
			// reads them. Here the area starts a quarter of the height below the surface.
			labelBounds[labels.size () - 1] = new RectF (
					3,
					bounds.height () / 4,
					bounds.width () / 2 - entity.o (),
					bounds.height () / 2 - entity.p ());
		} else if (Paint.Align.RIGHT.equals (align)) {

			entity.a_ (
					bounds.left + (bounds.width () / 2) + (bounds.width () / 2 - entity.o ()) / 2,
					bounds.top + (float) (100 * Math.random ()));
			labelBounds[labels.size () - 1] = new RectF (
					bounds.width () / 2,
					bounds.height () / 4,
					bounds.width () - 3 - entity.o (),
					bounds.height () / 2 - entity.p ());
		} else {

			entity.a_ (
					bounds.left + (bounds.width () - entity.o ()) / 2,
					bounds.top + (float) (100 * Math.random ()));
			labelBounds[labels.size () - 1] = new RectF (
					3,
					5,
					bounds.width () - 3 - entity.o (),
					bounds.height () / 2 - entity.p ());
		}

		// layer index: the first label goes to layer 0, the others to layer 2
		if (labels.size () == 1) {

			a (entity, 0);
		} else {

			a (entity, 2);
		}
		launchRandomly (entity, labelBounds[labels.size () - 1]);
	}

	public final void setPercentVisible (boolean visible) {

		if (percentText != null) {

			percentText.b (visible);
		}
	}

	/** Animates {@link #level} towards the given target. */
	public final void animateToLevel (float newTarget) {

		targetLevel = newTarget;
		// Removing before adding keeps a single registration when this is called again during an
		// animation.
		b (levelUpdater);
		a (levelUpdater);
	}

	/**
	 * Lowering the capacity does not remove live bubbles. New spawns are refused until enough
	 * bubbles have left the water.
	 */
	public final boolean decreaseCapacity () {

		if (capacity > 0) {

			capacity--;
			return true;
		}
		return false;
	}

	public final boolean increaseCapacity () {

		// capacity stays within 0 and the sum of both system limits.
		if (capacity < primaryCapacity + secondaryCapacity) {

			capacity++;
			return true;
		}
		return false;
	}

	/**
	 * Creates the battery scene.
	 * 
	 * @param index index of the region, position and flask texture (0 to 2).
	 * @param textures to get the necessary external images.
	 */
	public BatteryScene (int index, BatteryTextures textures) {

		bounds = regions[index];
		PointF anchor = anchors[index];

		// Index 0 keeps scale 1. Index 1 gives widthScale 65/200 = 0.325 and scale 252/424, about
		// 0.59, with 24 bubbles instead of 80.
		if (index > 0) {

			// scales relative to the first region
			widthScale = bounds.width () / regions[0].width ();
			scale = bounds.height () / regions[0].height ();
			primaryCapacity = 15;
			secondaryCapacity = 9;
		} else {

			primaryCapacity = 50;
			secondaryCapacity = 30;
		}
		capacity = primaryCapacity + secondaryCapacity;

		a_ (anchor.x, anchor.y);

		fill = new org.anddev.andengine.d.f.b (bounds.left, 0, textures.getWaterTexture ());
		fill.a_ (fill.e (), bounds.bottom - fill.q ());
		fill.h (fill.q () - 1);
		fill.e (widthScale);
		fill.f (scale);

		highlight = new org.anddev.andengine.d.f.b (fill.e (), fill.f (), textures.getWaterSurfaceTexture ());
		highlight.h (0);
		highlight.g (widthScale);

		background = new org.anddev.andengine.d.f.b (-103, -28, textures.getGlowTexture ());

		fill.b (background);

		org.anddev.andengine.opengl.c.d.b bubbleTexture = textures.getBubbleTexture ();
		bulbWidth = bubbleTexture.a ();
		bulbHeight = bubbleTexture.b ();
		// The spawn Y is fixed at level 0.1, matching the 0.1 that setLevel uses for this system's
		// spread.
		org.anddev.andengine.d.b.a.e primarySpawn = new org.anddev.andengine.d.b.a.e (bounds.centerX () - bubbleTexture.a () / 2, levelToY (0.1f), 16 * widthScale);
		primarySystem = new org.anddev.andengine.d.b.b_2 (primarySpawn, 2, 3, primaryCapacity, bubbleTexture);
		primarySystem.b ();
		primarySystem.a (topSpread);
		primarySystem.a (new org.anddev.andengine.d.b.b.a ());
		primarySystem.a (new org.anddev.andengine.d.b.c.f (0.1f * scale, 0.8f * scale, 5));
		// Both systems share one culler, so their bubbles count against the single capacity.
		primarySystem.a (particleCuller);

		org.anddev.andengine.d.b.a.e secondarySpawn = new org.anddev.andengine.d.b.a.e (bounds.centerX () - bubbleTexture.a () / 2, levelToY (0.3f), 30 * widthScale);
		secondarySystem = new org.anddev.andengine.d.b.b_2 (secondarySpawn, 1, 2, secondaryCapacity, bubbleTexture);
		secondarySystem.b ();
		secondarySystem.a (bottomSpread);
		secondarySystem.a (new org.anddev.andengine.d.b.b.a ());
		secondarySystem.a (new org.anddev.andengine.d.b.c.f (0.8f * scale, 1.6f * scale, 5));
		secondarySystem.a (particleCuller);

		bubbleTexture = textures.getBubble1Texture ();
		dropSpawn = new org.anddev.andengine.d.b.a.e (bounds.centerX (), bounds.top, bounds.width () - bubbleTexture.a () * scale * 2);
		// Drops have their own limit of 30 and are not counted in activeCount. They are only
		// refused while the bubble count exceeds capacity.
		dropSystem = new org.anddev.andengine.d.b.b_2 (dropSpawn, 5, 20, 30, bubbleTexture);
		// kills new drops while the capacity is exceeded
		dropSystem.a (new SpawnLimitModifier (this));
		dropSystem.a (labelPositioner);
		if (scale != 1) {

			dropSystem.a (new org.anddev.andengine.d.b.b.g (scale));
		}
		dropSystem.a (new org.anddev.andengine.d.b.c.f (0, scale, 2));

		// Only index 0 has tail particles. Elsewhere tailSystem and tailSpawn stay null, which is
		// why every use checks tailSystem.
		if (index == 0) {

			bubbleTexture = textures.getBubble2Texture ();
			tailSpawn = new org.anddev.andengine.d.b.a.e (bounds.centerX () - bubbleTexture.a () * scale / 2, bounds.top, bounds.width () - bubbleTexture.a () * scale);
			tailSystem = new org.anddev.andengine.d.b.b_2 (tailSpawn, 1, 1, 2, bubbleTexture);
			tailSystem.a (new org.anddev.andengine.d.b.c.d (2, 4));
			tailSystem.a (labelPositioner);
			if (scale != 1) {

				tailSystem.a (new org.anddev.andengine.d.b.b.g (scale));
			}
			tailSystem.a (new org.anddev.andengine.d.b.c.f (0, 1, 2));
		}

		percentText = new org.anddev.andengine.d.g.a (0, 0, textures.getFont (), "", 4);
		percentText.g (2 * scale);

		b (primarySystem);
		b (secondarySystem);
		b (fill);
		b (highlight);
		b (dropSystem);
		if (tailSystem != null) {

			b (tailSystem);
		}
		b (new org.anddev.andengine.d.f.b (0, 0, textures.getFlaskTexture (index)));
		b (percentText);

		// This places everything at level 0 before the colors, including the label depth tint, are
		// applied.
		setLevel (targetLevel);
		refreshColors ();
	}

	/**
	 * Both flags start true, so no removal happens before the first highlight.
	 */
	private boolean tinted = true;
	private boolean restoreTint = true;

	/**
	 * Removes the brighter color from the particle systems on the second update after it was added.
	 */
	@Override
	protected final void a (float pSecondsElapsed) {

		// After a highlight, the first update only sets restoreTint and the second removes
		// tintColor, so the bright color lasts one full update.
		super.a (pSecondsElapsed);

		if (!tinted) {

			if (restoreTint) {

				tinted = true;
				primarySystem.b (tintColor);
				secondarySystem.b (tintColor);
				if (dropSystem != null) {

					dropSystem.b (tintColor);
				}
				if (tailSystem != null) {

					tailSystem.b (tintColor);
				}
			} else {

				restoreTint = true;
			}
		}
	}
}
