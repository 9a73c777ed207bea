/*
 * Captures the particle list, the precipitation type and the progress state when built. On each
 * draw call it casts the scope to DrawScope2 and passes all of them to
 * WeatherEffectKt.drawPrecipitation, returning that call's result. A scope that is not a
 * DrawScope2 makes the cast throw ClassCastException.
 */
package unnamed;

import com.eltatec.app.ui.components.PrecipitationType;
import com.eltatec.app.ui.components.WeatherEffectKt;

import java.util.List;

/** The draw block of WeatherEffectKt.WeatherEffect (index 18): draws the particles at the animation's progress. */
public final class ThreeArgLambda implements Callback {
    private final List particles;
    private final PrecipitationType type;
    private final State2 progress;
    private final int index;

    public ThreeArgLambda(List particles, PrecipitationType type, State2 progress, int index) {
        this.particles = particles;
        this.type = type;
        this.progress = progress;
        this.index = index;
    }

    @Override
    public Object invoke(Object drawScope) {
        return WeatherEffectKt.drawPrecipitation(particles, type, progress, (DrawScope2) drawScope);
    }
}
