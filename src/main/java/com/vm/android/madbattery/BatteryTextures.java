/*
 * Holds the texture regions and font that MadBatteryScene draws with. loadTextures builds three
 * a_2 objects, two of 1024x1024 and one of 256x256, and loads each drawable at fixed x, y
 * coordinates into one of them. It then passes all three to the manager from context.i().f() and
 * the font to context.i().g(). The getters only return fields, so each of them yields null until
 * loadTextures has run.
 */
package com.vm.android.madbattery;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.b.a;
import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.d.b;
import org.anddev.andengine.opengl.c.e_2;
import org.anddev.andengine.opengl.c.f;

public final class BatteryTextures {
	private MadBatteryWallpaperService context;
	
	/**
	 * Only stores the service; no texture exists until loadTextures is called.
	 */
	public BatteryTextures(MadBatteryWallpaperService context) {
		this.context = context;
	}

    private b backgroundTexture;
	private b waterTexture;
    private b waterSurfaceTexture;
    private b bubbleTexture;
    private b bubble1Texture;
    private b bubble2Texture;
    private b glowTexture;
    private b brainTexture;
    private b eyeTexture;
    private b smokeTexture;
    private b tubesTexture;
    private b tubesShadowTexture;
    private b tubesOverlayTexture;

	private b tubesShadowOverlayTexture;

    /**
     * Three slots, all filled by loadTextures; getFlaskTexture accepts indexes 0 to 2 and throws
     * ArrayIndexOutOfBoundsException for any other index.
     */
    private b[] flaskTextures = new b[3];
    private a_2 firstAtlas;
    private a_2 secondAtlas;
    private a_2 fontAtlas;
    private a font;

	/**
	 * @return the flask texture at the given index
	 */
	public b getFlaskTexture(int index) {
		return flaskTextures[index];
	}

	public void loadTextures() {
        // The first 1024x1024 area holds only the background, placed at its origin.
        firstAtlas = new a_2(1024, 1024, f.f);

        backgroundTexture = org.anddev.andengine.opengl.c.a.a.b.a(firstAtlas, context, R.drawable.background, 0, 0);

        secondAtlas = new a_2(1024, 1024, f.f);
        // Every other image goes into the second 1024x1024 area, each at the x, y given after its
        // drawable.
        flaskTextures[0] = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.flask, 0, 0);
        // Slots 1 and 2 take the same drawable at the same spot, 825, 142, and only slot 2 then
        // gets g(); the overlay tube and shadow textures below are paired with the plain ones in
        // the same way.
        flaskTextures[1] = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.flask2, 825, 142);
        flaskTextures[2] = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.flask2, 825, 142);
        flaskTextures[2].g();
        waterTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.water, 0, 742);
        waterSurfaceTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.water_surface, 239, 744);
        glowTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.glow, 465, 0);
        bubbleTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.bubble, 203, 742);
        bubble1Texture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.bubble1, 1005, 131);
        bubble2Texture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.bubble2, 873, 98);
        brainTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.brain, 465, 142);
        eyeTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.eye, 873, 0);
        smokeTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.smoke, 627, 142);
        tubesTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.tubes, 465, 405);
        tubesShadowTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.tubes_shadow, 465, 275);
        // This repeats tubesTexture's image and place as a separate object, so g() is called on
        // this one alone and tubesTexture is left as loaded.
        tubesOverlayTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.tubes, 465, 405);
        tubesOverlayTexture.g();
        tubesShadowOverlayTexture = org.anddev.andengine.opengl.c.a.a.b.a(secondAtlas, context, R.drawable.tubes_shadow, 465, 275);
        tubesShadowOverlayTexture.g();

        // A 256x256 area used only by the font, which is built from Typeface.SANS_SERIF.
        fontAtlas = new a_2(256, 256, f.f);
        font = new a(fontAtlas, Typeface.SANS_SERIF);

        e_2 textureManager = context.i().f();
        org.anddev.andengine.opengl.c.a_2[] textures = new org.anddev.andengine.opengl.c.a_2[] { firstAtlas, secondAtlas, fontAtlas };
        // The loop runs backwards, so textureManager.a receives fontAtlas first, then secondAtlas,
        // then firstAtlas.
        for (int i = textures.length - 1; i >= 0; i--) {
            textureManager.a(textures[i]);
        }
        // The font is handed on separately, after all three areas have been passed to the texture
        // manager.
        context.i().g().a(font);
    }

	/**
	 * @return the backgroundTexture
	 */
	public b getBackgroundTexture() {
		return backgroundTexture;
	}

	/**
	 * @return the waterTexture
	 */
	public b getWaterTexture() {
		return waterTexture;
	}

	/**
	 * @return the waterSurfaceTexture
	 */
	public b getWaterSurfaceTexture() {
		return waterSurfaceTexture;
	}

	/**
	 * @return the glowTexture
	 */
	public b getGlowTexture() {
		return glowTexture;
	}

	/**
	 * @return the bubbleTexture
	 */
	public b getBubbleTexture() {
		return bubbleTexture;
	}

	/**
	 * @return the bubble1Texture
	 */
	public b getBubble1Texture() {
		return bubble1Texture;
	}

	/**
	 * @return the bubble2Texture
	 */
	public b getBubble2Texture() {
		return bubble2Texture;
	}

	/**
	 * @return the brainTexture
	 */
	public b getBrainTexture() {
		return brainTexture;
	}

	/**
	 * @return the eyeTexture
	 */
	public b getEyeTexture() {
		return eyeTexture;
	}

	/**
	 * @return the smokeTexture
	 */
	public b getSmokeTexture() {
		return smokeTexture;
	}

	/**
	 * @return the tubesTexture
	 */
	public b getTubesTexture() {
		return tubesTexture;
	}

	/**
	 * @return the tubesShadowTexture
	 */
	public b getTubesShadowTexture() {
		return tubesShadowTexture;
	}

	/**
	 * @return the tubesOverlayTexture
	 */
	public b getTubesOverlayTexture() {
		return tubesOverlayTexture;
	}

	/**
	 * @return the tubesShadowOverlayTexture
	 */
	public b getTubesShadowOverlayTexture() {
		return tubesShadowOverlayTexture;
	}

	/**
	 * @return the font
	 */
	public a getFont() {
		return font;
	}
	

}
