package com.vm.android.ratedialog;

/**
 * Indicates the IDs to be found in the view returned by RateDialog.
 */
public final class RateViewIds {
    /**
     * The ID for the "Never" button.
     */
    public static final int buttonNever = 2131165192;

    /**
     * The ID for the "Rate" button.
     */
    public static final int buttonRate = 2131165190;

    /**
     * The ID for the "Later" button.
     */
    public static final int buttonLater = 2131165191;

    /**
     * The ID for the "Rate" button in the alternative view.
     */
    public static final int buttonRateAlt = 2131165189;
}
