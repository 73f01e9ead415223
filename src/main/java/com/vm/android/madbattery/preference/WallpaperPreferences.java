/*
 * Immutable holder of three show flags, built by the parser and then only read. The no-argument
 * form is the one the parser returns for a null setting.
 */
package com.vm.android.madbattery.preference;

/**
 * Which contents the wallpaper shows. The default shows everything.
 */
public final class WallpaperPreferences {
    /**
     * Set once in the constructor and never changed, so one instance can be handed around freely.
     */
    private final boolean centerLabelShown;
    private final boolean sideLabelsShown;
    private final boolean percentShown;

    public WallpaperPreferences() {
        this(true, true, true);
    }

    public WallpaperPreferences(boolean centerLabelShown, boolean sideLabelsShown, boolean percentShown) {
        this.centerLabelShown = centerLabelShown;
        this.sideLabelsShown = sideLabelsShown;
        this.percentShown = percentShown;
    }

    public boolean isCenterLabelShown() {
        return centerLabelShown;
    }

    public boolean areSideLabelsShown() {
        return sideLabelsShown;
    }

    public boolean isPercentShown() {
        return percentShown;
    }
}
