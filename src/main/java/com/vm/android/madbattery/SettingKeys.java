/*
 * Preference keys and the true and false string values, all read once from string resources.
 */
package com.vm.android.madbattery;

/**
 * Constants related to preferences.
 */
public final class SettingKeys {
    /**
     * Static initialisation calls getAppContext, so this class must not load before the
     * application's onCreate has stored the context, or the call fails on null.
     */
    public static final String colorSettingKey = MadBatteryApplication.getAppContext().getString(R.string.color_setting_key);

    public static final String scrollSettingKey = MadBatteryApplication.getAppContext().getString(R.string.scroll_setting_key);

    public static final String contentsSettingKey = MadBatteryApplication.getAppContext().getString(R.string.contents_setting_key);

    public static final String steamSettingKey = MadBatteryApplication.getAppContext().getString(R.string.steam_setting_key);

    public static final String valueTrue = MadBatteryApplication.getAppContext().getString(R.string.value_true);

    public static final String valueFalse = MadBatteryApplication.getAppContext().getString(R.string.value_false);
}
