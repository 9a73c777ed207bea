/*
 * Lists four export date-range presets, and caches their entries once from values(), in
 * declaration order.
 */
package com.eltatec.app.ui.screens;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

enum ExportPreset {
    THIS_MONTH,
    LAST_MONTH,
    CUSTOM,
    ALL;

    private static final EnumEntries2 ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }
}
