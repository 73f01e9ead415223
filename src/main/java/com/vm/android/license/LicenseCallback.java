package com.vm.android.license;

/**
 * Called through the handler, on the thread that created the LicenseManager.
 */
public interface LicenseCallback {
    /**
     * Indicates that the user is not licensed.
     */
    public void onUnlicensed();
}
