/*
 * Records license outcomes in LicenseManager's static licensed and retryNeeded flags. Only the
 * not-licensed branch also notifies the owner's callback, and it posts that through the owner's
 * handler; errors are logged and leave both flags as they were.
 */
package com.vm.android.license;

import android.util.Log;

import com.a.a.a.a.m;

final class LicenseResultHandler implements m {
    final LicenseManager owner;

    private LicenseResultHandler(LicenseManager owner) {
        this.owner = owner;
    }

    LicenseResultHandler(LicenseManager owner, byte marker) {
        this(owner);
    }

    @Override
    public final void a() {
        Log.i(LicenseManager.TAG, "licensed");
        LicenseManager.licensed = true;
        LicenseManager.retryNeeded = false;
    }

    @Override
    public final void a(int result) {
        // Code 291 is the one result still treated as licensed, with retryNeeded set; every other
        // code counts as not licensed.
        if (result == 291) {
            Log.w(LicenseManager.TAG, "licensing should retry");
            LicenseManager.licensed = true;
            LicenseManager.retryNeeded = true;
        } else {
            Log.w(LicenseManager.TAG, "not licensed");
            LicenseManager.licensed = false;
            LicenseManager.retryNeeded = false;
            // Posting runs the callback on the looper thread the owner's Handler was created on,
            // not on the thread delivering this result.
            owner.handler.post(new NotLicensedRunnable(this));
        }
    }

    @Override
    public final void b(int errorCode) {
        Log.w(LicenseManager.TAG, "licensing error");
        // Unknown codes fall to default with only the general warning logged.
        switch (errorCode) {
        case 4:
            Log.i(LicenseManager.TAG, "ERROR_CHECK_IN_PROGRESS");
            break;
        case 1:
            Log.i(LicenseManager.TAG, "ERROR_INVALID_PACKAGE_NAME");
            break;
        case 5:
            Log.i(LicenseManager.TAG, "ERROR_INVALID_PUBLIC_KEY");
            break;
        case 6:
            Log.i(LicenseManager.TAG, "ERROR_MISSING_PERMISSION");
            break;
        case 2:
            Log.i(LicenseManager.TAG, "ERROR_NON_MATCHING_UID");
            break;
        case 3:
            Log.i(LicenseManager.TAG, "ERROR_NOT_MARKET_MANAGED");
            break;
        default:
            break;
        }
    }
}
