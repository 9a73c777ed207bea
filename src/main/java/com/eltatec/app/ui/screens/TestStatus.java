/*
 * Four test states (idle, pending, ok, fail), exposed in declaration order by getEntries.
 */
package com.eltatec.app.ui.screens;

import unnamed.lq0;
import unnamed.mq0;

enum TestStatus {
    Idle,
    Pending,
    Ok,
    Fail;

    private static final lq0 $ENTRIES = mq0.v(values());

    public static lq0 getEntries() {
        return $ENTRIES;
    }
}
