/*
 * Two precipitation kinds, with getEntries returning a list of the values built once at class
 * load.
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

public enum PrecipitationType {
    RAIN,
    SNOW;

    private static final EnumEntries2 $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries2 getEntries() {
        return $ENTRIES;
    }
}
