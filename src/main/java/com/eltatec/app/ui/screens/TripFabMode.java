/*
 * Defines four constants, IDLE, PRO_TRIP, FREE_TRIP and NAVIGATE, with an entries list built once
 * in declaration order.
 */
package com.eltatec.app.ui.screens;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

enum TripFabMode {
    IDLE,
    PRO_TRIP,
    FREE_TRIP,
    NAVIGATE;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
