/*
 * Finishes the activity handed in at construction when the not-licensed dialog's button is
 * clicked; the dialog and the button index are ignored, so any button closes it.
 */
package com.vm.android.license;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The OK button of the not-licensed dialog: closes the activity.
 */
final class UnlicensedDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    UnlicensedDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
