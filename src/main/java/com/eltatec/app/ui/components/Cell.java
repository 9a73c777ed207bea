/*
 * Six cell kinds in fixed declaration order; getEntries returns the list built once from values().
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

enum Cell {
    Oil,
    Battery,
    Headlights,
    Engine,
    Cold,
    Rec;

    private static final EnumEntries2 ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }
}
