package com.eltatec.app.ui.components;

import unnamed.GestureEvent;
import unnamed.Unit2;

/** The touch handlers of SportLockOverlay: each touch on the locked screen is consumed. */
final class SportLockOverlayKt$SportLockOverlay$2$1 {
    private SportLockOverlayKt$SportLockOverlay$2$1() {
    }

    static Object onPress(GestureEvent event) {
        event.getChange().consume();
        return Unit2.INSTANCE;
    }

    static Object onRelease(GestureEvent event) {
        event.getChange().consume();
        return Unit2.INSTANCE;
    }

    static Object onCancel(GestureEvent event) {
        return Unit2.INSTANCE;
    }
}
