/*
 * Maps an index to one of the destination dialog's Row or Column content bodies.
 * IndexedScopedBody.invoke wraps the Composer and unboxes the flags before calling body, which
 * drops the scope it receives.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$DestinationFlowDialogKt;

/** App lambdas (Row or Column content) of the destination dialog, by index. The bodies never read their scope. */
public final class IndexedScopedComposableLambda extends IndexedScopedBody {
    public IndexedScopedComposableLambda(int index) {
        super(index);
    }

    @Override
    Object body(Object scope, ComposerRuntime c, int flags) {
        // Indexes 8 to 15 name one body each, and every other index reaches the default, the
        // grant-access button. Each case passes null where the scope argument goes, whatever scope
        // the caller gave.
        switch (index) {
            case 8: return ComposableSingletons$DestinationFlowDialogKt.renderMapValidateButton(null, c, flags);
            case 9: return ComposableSingletons$DestinationFlowDialogKt.renderSearchButton(null, c, flags);
            case 10: return ComposableSingletons$DestinationFlowDialogKt.renderFavoritesSection(null, c, flags);
            case 11: return ComposableSingletons$DestinationFlowDialogKt.renderCancelButton(null, c, flags);
            case 12: return ComposableSingletons$DestinationFlowDialogKt.renderRecentSection(null, c, flags);
            case 13: return ComposableSingletons$DestinationFlowDialogKt.renderOkButton(null, c, flags);
            case 14: return ComposableSingletons$DestinationFlowDialogKt.renderDeleteActionText(null, c, flags);
            case 15: return ComposableSingletons$DestinationFlowDialogKt.renderCancelTextButton(null, c, flags);
            default: return ComposableSingletons$DestinationFlowDialogKt.renderGrantAccessButton(null, c, flags);
        }
    }
}
