/*
 * Sends a gesture event to one of three SportLockOverlay handlers chosen by selector: 0 goes to
 * onPress, 1 to onRelease, and any other value to onCancel. The argument must be a GestureEvent or
 * the cast fails.
 */
package com.eltatec.app.ui.components;

import unnamed.Callback;
import unnamed.GestureEvent;

public final class SportLockInvoker implements Callback {
    public final int selector;

    public SportLockInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p) {
        GestureEvent event = (GestureEvent) p;
        switch (selector) {
            case 0:
                return SportLockOverlayKt$SportLockOverlay$2$1.onPress(event);
            case 1:
                return SportLockOverlayKt$SportLockOverlay$2$1.onRelease(event);
            default:
                return SportLockOverlayKt$SportLockOverlay$2$1.onCancel(event);
        }
    }
}
