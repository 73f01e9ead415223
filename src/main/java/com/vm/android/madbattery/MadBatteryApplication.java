/*
 * Stores the application instance in a static field so classes without a Context, such as
 * SettingKeys, can read resources; the field is null before onCreate.
 */
package com.vm.android.madbattery;

import android.app.Application;
import android.content.Context;

public class MadBatteryApplication
    extends Application
{
    private static Context context;

    public static Context getAppContext() {
        return MadBatteryApplication.context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
