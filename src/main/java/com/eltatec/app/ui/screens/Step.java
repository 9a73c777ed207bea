/*
 * Steps of a multi-step flow, in declaration order: input, results, confirm, contacts, map pick.
 */
package com.eltatec.app.ui.screens;

import unnamed.lq0;
import unnamed.mq0;

enum Step {
    INPUT,
    RESULTS,
    CONFIRM,
    CONTACTS,
    MAP_PICK;

    private static final lq0 $ENTRIES = mq0.v(values());

    public static lq0 getEntries() {
        return $ENTRIES;
    }
}
