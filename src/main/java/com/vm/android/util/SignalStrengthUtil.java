package com.vm.android.util;

/**
 * It contains things in common to convert from RSSI to fraction.
 */
public final class SignalStrengthUtil {

    /**
     * Converts RSSI to a range from 0 to 1.
     */
    public static float rssiToFraction(int rssi) {
        if (rssi <= -100) {
            return 0;
        } else if (rssi >= -55) {
            return 1;
        } else {
            // Linear between the clamps: -73 gives (-73 + 100) / 45 = 0.6.
            return (rssi + 100) / 45f;
        }
    }
}
