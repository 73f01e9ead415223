/*
 * Keeps the colour list's entries as hex strings while storing an int. Writing parses the chosen
 * string into a color int. Reading formats the stored int back into the same string form, so the
 * list can match it to its selected entry.
 */
package com.vm.android.madbattery.preference;

import android.content.Context;
import android.graphics.Color;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list of colours written as "#AARRGGBB" and stored as color ints, the way the service reads
 * the colour setting.
 */
public final class ColorListPreference extends ListPreference {
    public ColorListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        // Color.parseColor turns "#FFFF8000" into the int 0xFFFF8000; a string it cannot parse
        // throws IllegalArgumentException.
        return persistInt(Color.parseColor(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // Without this check, a key that was never stored would read back as "#00000000" from the
        // 0 fallback, instead of the default from the XML.
        if (!getSharedPreferences().contains(getKey())) {
            return defaultReturnValue;
        }
        // %08X prints a negative int as its eight unsigned hex digits, so 0xFF3F84B2 returns as
        // "#FF3F84B2".
        return String.format("#%08X", getPersistedInt(0));
    }
}
