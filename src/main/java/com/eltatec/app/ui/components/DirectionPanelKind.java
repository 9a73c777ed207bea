/*
 * Lists four direction panel kinds, exposed through one entries object created once from values()
 * in declaration order.
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

public enum DirectionPanelKind {
    MOTORWAY,
    PRIMARY,
    TOURISM,
    LOCAL;

    private static final EnumEntries2 entries = EnumEntriesFactory.create(values());

    public static EnumEntries2 getEntries() {
        return entries;
    }
}
