/*
 * Captures a legend row's icon, icon colour, label and changed mask. When invoked with a composer
 * and an integer, it composes the row again through GpsScreenDialogsKt.recomposeLegendRow with
 * those same values.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App restart block (composer, force) of GpsScreenDialogsKt.LegendRow. */
public final class LegendRowRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final VectorIcon icon;
    private final long iconColor;
    private final String label;
    private final int changed;

    public LegendRowRestart(VectorIcon icon, long iconColor, String label, int changed) {
        this.icon = icon;
        this.iconColor = iconColor;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        // The second argument must be a boxed Integer; unboxing a null throws.
        int n = (Integer) arg;
        return GpsScreenDialogsKt.recomposeLegendRow(icon, iconColor, label, changed, c, n);
    }
}
