/*
 * Keeps the type, the modifier and the changed and defaults flags of one WeatherEffect call. When
 * invoked with a composer and force flags, it passes them to
 * WeatherEffectKt.recomposeWeatherEffect to run that call again. Every replay uses the changed and
 * defaults bits captured at construction; only the composer and force differ between calls.
 */
package unnamed;

import com.eltatec.app.ui.components.PrecipitationType;
import com.eltatec.app.ui.components.WeatherEffectKt;

import kotlin.jvm.functions.Function2;

/** The restart block of WeatherEffectKt.WeatherEffect (index 2), replayed with the stored arguments. */
public final class TypedModifierLambda implements Function2<Object, Object, Object> {
    private final PrecipitationType type;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;
    private final int index;

    public TypedModifierLambda(PrecipitationType type, Modifier2 modifier, int changed, int defaults, int index) {
        this.type = type;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return WeatherEffectKt.recomposeWeatherEffect(type, modifier, changed, defaults, (Composer2) composer, (Integer) force);
    }
}
