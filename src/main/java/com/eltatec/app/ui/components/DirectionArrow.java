/*
 * Lists seven arrow directions and exposes them through one entries object, created once from
 * values() in declaration order.
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

public enum DirectionArrow {
    LEFT,
    AHEAD,
    RIGHT,
    EXIT_RIGHT,
    EXIT_LEFT,
    SHARP_LEFT,
    SHARP_RIGHT;

    private static final EnumEntries2 entries = EnumEntriesFactory.create(values());

    public static EnumEntries2 getEntries() {
        return entries;
    }
}
