/*
 * Settings screen that stores values in the same named preferences file the wallpaper service
 * reads. It shows the unlicensed dialog instead of the preferences when the license flag is false,
 * and routes back presses through the rate dialog.
 */
package com.vm.android.madbattery;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.vm.android.license.LicenseManager;
import com.vm.android.ratedialog.RateDialog;
import com.vm.android.ratedialog.RateHost;

/**
 * Settings
 */
public class MadBatteryWallpaperSettings
    extends PreferenceActivity
    implements RateHost {

    @Override
    public final SharedPreferences getPreferences() {
        return getSharedPreferences("com.vm.android.madbattery", MODE_PRIVATE);
    }

    @Override
    public final void close() {
        // Calls the superclass directly, since this.onBackPressed would show the rate prompt
        // again.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        RateDialog.showIfNeeded(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede addPreferencesFromResource so preference items save to the file the service
        // listens to.
        getPreferenceManager().setSharedPreferencesName("com.vm.android.madbattery");
        // The static flag starts true, so if no check has finished the settings load.
        if (!LicenseManager.isLicensed()) {
            LicenseManager.showUnlicensedDialog(this);
        } else {
            addPreferencesFromResource(R.xml.madbattery_settings);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (RateDialog.isRateDialogId(id)) {
            return RateDialog.createDialog(this, "com.vm.android.madbattery", this);
        } else if (LicenseManager.isUnlicensedDialogId(id)) {
            return LicenseManager.createUnlicensedDialog(this);
        } else {
            return super.onCreateDialog(id);
        }
    }
}
