/*
 * The three recorder states in declaration order; getEntries returns the entries built once from
 * values().
 */
package com.eltatec.app.data;

import unnamed.EnumEntries2;
import unnamed.EnumEntriesFactory;

public enum TripState {
   IDLE,
   RECORDING,
   PAUSING;

   private static final EnumEntries2 $ENTRIES = EnumEntriesFactory.entriesOf(values());

   public static EnumEntries2 getEntries() {
      return $ENTRIES;
   }
}
