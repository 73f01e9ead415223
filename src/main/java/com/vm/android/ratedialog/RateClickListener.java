/*
 * Stores the stop-rate flag so the prompt is not shown again, opens the app's market details page,
 * and closes the host.
 */
package com.vm.android.ratedialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
    private final RateHost host;
    private final String packageName;
    private final Activity activity;

    RateClickListener(RateHost host, String packageName, Activity activity) {
        super();
        this.host = host;
        this.packageName = packageName;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        host.getPreferences().edit().putBoolean(RateDialog.PREF_STOP_RATE, true).commit();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        // A failure to start the activity, such as no app handling market links, is only logged,
        // so the host still closes.
        try {
            activity.startActivity(goMarket);
        } catch (Exception e) {
            Log.e("rate", "no market");
        }
        host.close();
    }
}
