/*
 * Picks one of three SOS dialog bodies by the stored id. It casts the composer to ComposerApi and
 * unboxes the changed flags before the call.
 */
package unnamed;

import com.eltatec.app.ui.components.ComposableSingletons$SosDialogKt;

/** R8-merged ComposableSingletons lambdas (composer, changed), by id: 26 the SOS button, 27 the SOS dialog's title, 28 its divider. */
public final class DialogBody implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int id;

    public DialogBody(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Cast, not wrapped with ComposerImpl.of, so the composer must already be a ComposerApi.
        ComposerApi c = (ComposerApi) composer;
        // Only 26 and 27 are matched. Id 28 and any other id fall through to boxContent.
        switch (id) {
            case 26:
                return ComposableSingletons$SosDialogKt.sosButtonContent(c, (Integer) changed);
            case 27:
                return ComposableSingletons$SosDialogKt.sosDialogContent(c, (Integer) changed);
            default:
                return ComposableSingletons$SosDialogKt.boxContent(c, (Integer) changed);
        }
    }
}
