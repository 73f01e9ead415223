package com.vm.android.ratedialog;

import android.content.SharedPreferences;

/**
 * The interface a client of RateDialog must implement to bridge this dialog
 * controller to the client.
 */
public interface RateHost {
    /**
     * Gets a shared preferences instance to keep user settings in.
     */
    public SharedPreferences getPreferences();

    /**
     * Finally terminates the activity.
     */
    public void close();
}
