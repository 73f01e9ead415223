/*
 * Stores the stop-rate flag so that RateDialog.showIfNeeded closes the host directly from then on,
 * then closes the host.
 */
package com.vm.android.ratedialog;

import android.view.View;

final class NeverClickListener implements View.OnClickListener {
    private final RateHost host;

    NeverClickListener(RateHost host) {
        super();
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.getPreferences().edit().putBoolean(RateDialog.PREF_STOP_RATE, true)
            .commit();
        host.close();
    }
}
