/*
 * Splits the stored string on commas and turns the presence of each known token into one of three
 * show flags on a new WallpaperPreferences.
 */
package com.vm.android.madbattery.preference;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the contents setting: a comma separated list of the parts shown, out of "center" (the
 * brain label), "sides" (the eye labels) and "percent" (the percent texts).
 */
public final class PreferenceParser {
    /**
     * A null value, the setting never stored, shows everything.
     */
    public static WallpaperPreferences parse(String contents) {
        if (contents == null) {
            return new WallpaperPreferences();
        }
        // Tokens must match exactly. "center, sides" leaves " sides" unmatched, and an empty
        // string hides all three, because "".split(",") yields one empty token.
        List<String> parts = Arrays.asList(contents.split(","));
        return new WallpaperPreferences(parts.contains("center"), parts.contains("sides"), parts.contains("percent"));
    }
}
