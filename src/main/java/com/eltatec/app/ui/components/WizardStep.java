/*
 * Defines three ordered wizard steps and exposes them as an entries list built once from values().
 */
package com.eltatec.app.ui.components;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

enum WizardStep {
    DISTANCE,
    PROFILE,
    PREVIEW;

    private static final EnumEntries2 $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries2 getEntries() {
        return $ENTRIES;
    }
}
