/*
 * Lists three badge shapes; ENTRIES is built once from values() and returned by getEntries.
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

enum BadgeShapeKind {
    ROUNDED_RECT,
    US_INTERSTATE,
    US_HIGHWAY;

    private static final EnumEntries2 ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }
}
