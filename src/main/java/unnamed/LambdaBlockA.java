/*
 * Runs one GPS screen body chosen by an index held in a final field. invoke casts the Composer
 * straight to Composer2 rather than converting it, and unboxes changed with a cast, so another
 * Composer type or a null flag value throws.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$GpsScreenKt;

/** App lambda: a composable body of ComposableSingletons$GpsScreenKt chosen by index. */
public final class LambdaBlockA implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int index;

    public LambdaBlockA(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer2 c = (Composer2) composer;
        int flags = (Integer) changed;
        // Indexes 24 to 28 name their bodies; everything else, including 29, draws the history
        // icon.
        switch (index) {
            case 24: return ComposableSingletons$GpsScreenKt.navTitleContent(c, flags);
            case 25: return ComposableSingletons$GpsScreenKt.activateMessageContent(c, flags);
            case 26: return ComposableSingletons$GpsScreenKt.navIconContent(c, flags);
            case 27: return ComposableSingletons$GpsScreenKt.demoStopContent(c, flags);
            case 28: return ComposableSingletons$GpsScreenKt.historyTitleContent(c, flags);
            default: return ComposableSingletons$GpsScreenKt.historyIconContent(c, flags);
        }
    }
}
