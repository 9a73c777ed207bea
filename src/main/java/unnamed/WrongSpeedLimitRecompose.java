/*
 * Keeps the modal's arguments and its changed bits so that, when Compose restarts this scope,
 * invoke can rerun the wrong-speed-limit modal's recompose entry with the composer and force value
 * of that moment.
 */
package unnamed;

import com.eltatec.app.ui.community.WrongSpeedLimitModalKt;

/** App lambda (22): the restart block of WrongSpeedLimitModal. */
public final class WrongSpeedLimitRecompose implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Integer currentSpeedKmh;
    private final ErrorHandler onConfirmed;
    private final Thunk onDismiss;
    /**
     * The caller's changed bits, handed back unchanged on every restart.
     */
    private final int changed;

    public WrongSpeedLimitRecompose(Integer currentSpeedKmh, ErrorHandler onConfirmed, Thunk onDismiss, int changed, int index) {
        this.currentSpeedKmh = currentSpeedKmh;
        this.onConfirmed = onConfirmed;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // force is cast to Integer, so any other type throws ClassCastException here.
        return WrongSpeedLimitModalKt.wrongSpeedLimitModalRecompose(currentSpeedKmh, onConfirmed, onDismiss, changed,
                ComposerImpl.of(composer), (Integer) force);
    }
}
