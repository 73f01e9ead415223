package com.vm.android.ratedialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog asking the user to rate this application in the market.
 */
public final class RateDialog {
    /**
     * Once this is true, showIfNeeded closes the host without asking again. The Rate and Never
     * buttons set it.
     */
    static String PREF_STOP_RATE = "stop_rate";

    /**
     * The host's onCreateDialog must route this id to createDialog by checking isRateDialogId.
     */
    private static int REQUEST_ID = 1010;

    /**
     * Builds the rating dialog and wires its buttons.
     */
    public static Dialog createDialog(
        Activity activity, String appPackage, RateHost host) {
        View dialogView = activity.getLayoutInflater().inflate(
            RateLayoutIds.rateLayout, null);
        RateClickListener ratingListener = new RateClickListener(host, appPackage, activity);
        dialogView.findViewById(RateViewIds.buttonRate).setOnClickListener(
            ratingListener);
        dialogView.findViewById(RateViewIds.buttonRateAlt).setOnClickListener(
            ratingListener);
        // Later stores nothing, so the prompt comes back on the next exit.
        dialogView.findViewById(RateViewIds.buttonLater).setOnClickListener(
            new DismissClickListener(host));
        dialogView.findViewById(RateViewIds.buttonNever).setOnClickListener(
            new NeverClickListener(host));
        return new AlertDialog.Builder(activity).setView(dialogView).create();
    }

    /**
     * Shows this dialog unless the user already rated or declined; otherwise closes the host.
     */
    public static void showIfNeeded(Activity activity, RateHost host) {
        boolean stopRating = host.getPreferences().getBoolean(PREF_STOP_RATE, false);
        if (stopRating) {
            host.close();
        } else {
            activity.showDialog(REQUEST_ID);
        }
    }

    public static boolean isRateDialogId(int id) {
        return id == REQUEST_ID;
    }
}
