/*
 * Composable label for one radius chip: it keeps the radius option and hands it to the screen's
 * radiusChipLabel.
 */
package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's radius chip label (index 7). */
public final class ChipLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int option;

    public ChipLambda(int option, int index) {
        this.option = option;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer is wrapped by ComposerImpl.of, and changed arrives boxed and is unboxed by
        // the Integer cast.
        return OfflinePacksScreenKt.radiusChipLabel(option, ComposerImpl.of(composer), (Integer) changed);
    }
}
