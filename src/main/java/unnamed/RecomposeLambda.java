/*
 * Keeps the theme's darkTheme flag, content lambda and masks so that the runtime can rerun
 * EltaTecThemeRecompose with the same inputs when the scope restarts.
 */
package unnamed;

import com.eltatec.app.ui.theme.EltaTecThemeKt;

/** The app theme's restart block: calls EltaTecTheme again with the same arguments. */
public final class RecomposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final boolean darkTheme;
    private final Function22 content;
    private final int changed;
    private final int defaults;
    private final int index;

    public RecomposeLambda(boolean darkTheme, Function22 content, int changed, int defaults, int index) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer is cast straight to Composer2 rather than wrapped, so it must already be
        // one or the cast throws ClassCastException.
        return EltaTecThemeKt.EltaTecThemeRecompose(darkTheme, content, changed, defaults, (Composer2) composer, (Integer) force);
    }
}
