/*
 * Two strip style constants, Cx and P304, with their entries list built once and returned by
 * getEntries.
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

public enum VintageWarningStripStyle {
    Cx,
    P304;

    private static final EnumEntries2 ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }
}
