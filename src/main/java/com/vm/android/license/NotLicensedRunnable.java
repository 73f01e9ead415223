/*
 * Posted by LicenseResultHandler on a not-licensed result; running it calls onUnlicensed on the
 * owning manager's callback.
 */
package com.vm.android.license;

final class NotLicensedRunnable implements Runnable {
    final LicenseResultHandler resultHandler;

    NotLicensedRunnable(LicenseResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public final void run() {
        resultHandler.owner.callback.onUnlicensed();
    }
}
