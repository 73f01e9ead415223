package com.vm.android.ratedialog;

/**
 * Layout resource IDs used by RateDialog.
 */
public final class RateLayoutIds {
    /**
     * A dialog layout for rating this application.
     */
    public static final int rateLayout = 2130903042;
}
