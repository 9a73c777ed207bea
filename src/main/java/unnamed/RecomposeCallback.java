/*
 * Stores the sparkline's speeds, modifier and masks so that one class can serve both restart
 * points. invoke wraps the composer once and then picks the replay function by id.
 */
package unnamed;

import com.eltatec.app.ui.components.SpeedSparklineKt;

import java.util.List;

/** SpeedSparkline's restart blocks (composer, force), by id: 4 the early exit, 5 the end of the body. */
public final class RecomposeCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final List speeds;
    private final UiModifier modifier;
    private final int changed;
    private final int defaults;
    private final int id;

    public RecomposeCallback(List speeds, UiModifier modifier, int changed, int defaults, int id) {
        this.speeds = speeds;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposerApi c = ComposerImpl.of(composer);
        // Only id 4 selects the early-exit replay; every other id, not just 5, falls to
        // recomposeAfterDraw.
        return id == 4 ? SpeedSparklineKt.recomposeEarlyExit(speeds, modifier, changed, defaults, c, (Integer) force)
                : SpeedSparklineKt.recomposeAfterDraw(speeds, modifier, changed, defaults, c, (Integer) force);
    }
}
