/*
 * Captures a legend section's title and changed mask. When invoked with a composer and an integer,
 * it composes the section again through GpsScreenDialogsKt.recomposeLegendSection.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App restart block (composer, force) of GpsScreenDialogsKt.LegendSection. */
public final class LegendSectionRestart implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int changed;
    private final String title;

    public LegendSectionRestart(int changed, int id, String title) {
        this.changed = changed;
        this.title = title;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        // ComposerImpl.of supplies the UiComposer form that the app function takes.
        UiComposer c = ComposerImpl.of(composer);
        int n = (Integer) arg;
        return GpsScreenDialogsKt.recomposeLegendSection(title, changed, c, n);
    }
}
