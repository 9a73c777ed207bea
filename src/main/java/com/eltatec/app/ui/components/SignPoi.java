/*
 * Lists the point-of-interest kinds, NONE first, and exposes them through an entries list built
 * once from values().
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

/** Types de POI. */
public enum SignPoi {
    NONE,
    AIRPORT,
    TRAIN,
    FERRY;

    private static final EnumEntries2 $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries2 getEntries() {
        return $ENTRIES;
    }
}
