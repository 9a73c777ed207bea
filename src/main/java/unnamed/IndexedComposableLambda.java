/*
 * Maps an index to one of the destination dialog's composable bodies that take no scope.
 * IndexedBody.invoke turns the raw Composer into a ComposerRuntime and unboxes the changed flags,
 * then calls body, whose switch passes both to the chosen ComposableSingletons entry and returns
 * its result. The index is fixed at construction, so one instance always draws the same body.
 */
package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$DestinationFlowDialogKt;

/** App lambdas (composable content without a scope) of the destination dialog, by index. */
public final class IndexedComposableLambda extends IndexedBody {
    public IndexedComposableLambda(int index) {
        super(index);
    }

    @Override
    Object body(ComposerRuntime c, int flags) {
        // Indexes 5 to 16 each name one body; any other value, such as 17, 0 or a negative number,
        // falls to the default and draws the delete title.
        switch (index) {
            case 5: return ComposableSingletons$DestinationFlowDialogKt.renderBackButton(c, flags);
            case 6: return ComposableSingletons$DestinationFlowDialogKt.renderAddButton(c, flags);
            case 7: return ComposableSingletons$DestinationFlowDialogKt.renderCloseButton(c, flags);
            case 8: return ComposableSingletons$DestinationFlowDialogKt.renderRemoveButton(c, flags);
            case 9: return ComposableSingletons$DestinationFlowDialogKt.renderAddressLabel(c, flags);
            case 10: return ComposableSingletons$DestinationFlowDialogKt.renderEmptyIcon(c, flags);
            case 11: return ComposableSingletons$DestinationFlowDialogKt.renderVoiceButton(c, flags);
            case 12: return ComposableSingletons$DestinationFlowDialogKt.renderMapButton(c, flags);
            case 13: return ComposableSingletons$DestinationFlowDialogKt.renderRenameTitle(c, flags);
            case 14: return ComposableSingletons$DestinationFlowDialogKt.renderCustomNameLabel(c, flags);
            case 15: return ComposableSingletons$DestinationFlowDialogKt.renderRenameButton(c, flags);
            case 16: return ComposableSingletons$DestinationFlowDialogKt.renderDeleteIconButton(c, flags);
            default: return ComposableSingletons$DestinationFlowDialogKt.renderDeleteTitle(c, flags);
        }
    }
}
