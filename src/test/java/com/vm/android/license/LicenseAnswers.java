/*
 * Builds a LicenseResultHandler over a fresh LicenseManager bound to the Robolectric application,
 * so tests can feed it licence answers directly.
 */
package com.vm.android.license;

import org.robolectric.RuntimeEnvironment;

/** Hands the licence result handler an answer, as the licence library would. */
public final class LicenseAnswers {
    public static LicenseResultHandler handler(LicenseCallback callback) {
        return new LicenseResultHandler(new LicenseManager(RuntimeEnvironment.getApplication(), callback), (byte) 0);
    }

    /** A retry answer, which keeps the app licensed. */
    public static void retry() {
        // A null callback is enough here, because a retry answer never reports the app as
        // unlicensed (LicenseTest checks this). SettingsTest calls this before each test to make
        // the app licensed.
        handler(null).a(291);
    }
}
