package com.vm.android.madbattery.color;

import android.graphics.Color;

/**
 * RGB color.
 */
public final class RgbColor {

	public float red, green, blue;
	
	public RgbColor (float r, float g, float b) {
		
		red = r;
		green = g;
		blue = b;
	}
	
	public static RgbColor defaultColor () {
		
		return new RgbColor (0.25f, 0.52f, 0.7f);
	}
	
	/**
	 * Converts the current color to a color integer.
	 * 
	 * @return an <code>int</code> with each channel in its own byte.
	 */
	public final int toColorInt () {
		
		// Multiplying by 255 maps 0..1 onto 0..255, and the cast truncates, so green 0.52 becomes
		// 132, not 133.
		return Color.rgb ((int) (red * 255), (int) (green * 255), (int) (blue * 255));
	}
}
