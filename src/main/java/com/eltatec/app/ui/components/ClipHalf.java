/*
 * Three clip choices, none or one half; getEntries returns the entry list cached once.
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

enum ClipHalf {
    NONE,
    TOP,
    BOTTOM;

    private static final EnumEntries2 ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }
}
