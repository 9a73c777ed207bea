/*
 * Three states describing whether data is available, still loading or unavailable, with a cached
 * entries object.
 */
package com.eltatec.app.data;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

public enum DataStatus {
    AVAILABLE,
    LOADING,
    UNAVAILABLE;

    private static final EnumEntries2 $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries2 getEntries() {
        return $ENTRIES;
    }
}
