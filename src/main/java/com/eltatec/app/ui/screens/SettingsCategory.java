/*
 * Lists the settings categories in display order. Each carries a label key of the form
 * settings_cat_<name> and a help key with a _help suffix. The keys are only stored here and
 * returned by the getters.
 */
package com.eltatec.app.ui.screens;

import unnamed.lq0;
import unnamed.mq0;

enum SettingsCategory {
    GENERAL("settings_cat_general", "settings_cat_general_help"),
    DISPLAY("settings_cat_display", "settings_cat_display_help"),
    SOUND("settings_cat_sound", "settings_cat_sound_help"),
    ALERTS("settings_cat_alerts", "settings_cat_alerts_help"),
    NAVIGATION("settings_cat_navigation", "settings_cat_navigation_help"),
    TRIPS("settings_cat_trips", "settings_cat_trips_help"),
    VEHICLE("settings_cat_vehicle", "settings_cat_vehicle_help"),
    WATCH("settings_cat_watch", "settings_cat_watch_help"),
    DATA("settings_cat_data", "settings_cat_data_help"),
    PRIVACY("settings_cat_privacy", "settings_cat_privacy_help"),
    ADVANCED("settings_cat_advanced", "settings_cat_advanced_help");

    /**
     * The entries list is built from values() once when the class loads, and getEntries returns
     * that same object in declaration order.
     */
    private static final lq0 $ENTRIES = mq0.v(values());
    private final String helpKey;
    private final String labelKey;

    /**
     * The constructor takes the label key first, while the fields are declared help first. Every
     * constant passes its label key before its help key.
     */
    SettingsCategory(String labelKey, String helpKey) {
        this.labelKey = labelKey;
        this.helpKey = helpKey;
    }

    public static lq0 getEntries() {
        return $ENTRIES;
    }

    public final String getHelpKey() {
        return this.helpKey;
    }

    public final String getLabelKey() {
        return this.labelKey;
    }
}
