/*
 * Captures the click action and changed flags of one call. When the runtime invokes it with a
 * composer and force flags, it replays either the what's-new dialog or the info screen, chosen by
 * index.
 */
package unnamed;

import com.eltatec.app.ui.screens.InfoScreenKt;

/** App restart blocks (composer, force) by index: 4 InfoScreenKt.WhatsNewDialog, 5 InfoScreenKt.InfoScreen. */
public final class UpdateBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ClickAction action;
    private final int changed;
    private final int index;

    public UpdateBlock(ClickAction action, int changed, int index) {
        this.action = action;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposerRuntime c = ComposerImpl.of(composer);
        // Only index 4 selects whatsNewDialogRestart. Any other index, not just 5, falls through
        // to infoScreenRestart.
        if (index == 4) {
            return InfoScreenKt.whatsNewDialogRestart(action, changed, c, (Integer) force);
        }
        return InfoScreenKt.infoScreenRestart(action, changed, c, (Integer) force);
    }
}
