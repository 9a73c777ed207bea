/*
 * Holds the title, content and changed mask of one InfoCard call and, when Compose invokes it with
 * a composer and force mask, redraws that card through infoCardRestart.
 */
package unnamed;

import com.eltatec.app.ui.screens.InfoScreenKt;

/** App restart block (composer, force) of InfoScreenKt.InfoCard. */
public final class BitmapArgsCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int changed;
    private final String title;
    private final ComposableContent content;

    public BitmapArgsCallback(int changed, int id, String title, ComposableContent content) {
        this.changed = changed;
        this.title = title;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Arguments reach infoCardRestart in a different order from the constructor's, with the
        // composer wrapped by ComposerImpl.of.
        return InfoScreenKt.infoCardRestart(title, content, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
