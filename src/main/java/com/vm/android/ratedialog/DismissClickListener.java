/*
 * Click listener for the later button; it just closes the rate host without recording anything.
 */
package com.vm.android.ratedialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final RateHost host;

    DismissClickListener(RateHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        host.close();
    }
}
