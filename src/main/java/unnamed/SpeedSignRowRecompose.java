/*
 * Replays the speed-sign row of the wrong-speed-limit modal: the constructor captures the row's
 * inputs, and invoke passes them unchanged to WrongSpeedLimitModalKt.speedSignRowRecompose on
 * every call.
 */
package unnamed;

import com.eltatec.app.ui.community.WrongSpeedLimitModalKt;

import java.util.List;

/** App lambda (1): the restart block of the wrong-speed-limit modal's row of signs. */
public final class SpeedSignRowRecompose implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final List speeds;
    private final long accentColor;
    private final ErrorHandler onSpeedSelected;
    private final int changed;

    public SpeedSignRowRecompose(List speeds, long accentColor, ErrorHandler onSpeedSelected, int changed, int index) {
        this.speeds = speeds;
        this.accentColor = accentColor;
        this.onSpeedSelected = onSpeedSelected;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer is wrapped through ComposerImpl.of, and the second argument is cast to
        // Integer, so a value of any other type throws ClassCastException.
        return WrongSpeedLimitModalKt.speedSignRowRecompose(speeds, accentColor, onSpeedSelected, changed,
                ComposerImpl.of(composer), (Integer) force);
    }
}
