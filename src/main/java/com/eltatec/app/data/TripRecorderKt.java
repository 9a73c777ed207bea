/*
 * Declares a private static debugLog that ignores its message argument.
 */
package com.eltatec.app.data;

import unnamed.ClickAction;

public final class TripRecorderKt {
   private static final void debugLog(ClickAction message) {
   }
}
