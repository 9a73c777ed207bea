package unnamed;

import androidx.compose.ui.Modifier;

/** Steps that R8 outlined from the dialogs: group and node ends with a spacer, the key-hash update, a geo URI's start. */
public final class ComposeShortcuts {
    private ComposeShortcuts() {
    }

    /** startReplaceGroup(key), then Spacer(height(dp)). */
    public static void beginGroupWithSpacer(ComposerImpl composer, int key, Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        composer.startReplaceGroup(key);
        SpacerComposables.spacer(spacerComposer, Sizing.height(modifier, height));
    }

    /** Updater.set of the key hash, then the node check. */
    public static void updateKeyHash(int keyHash, androidx.compose.runtime.Composer composer, NodeSetter setKeyHash,
            androidx.compose.runtime.Composer checkComposer, NodeCallback check) {
        NodeUpdater.set(composer, setKeyHash, keyHash);
        NodeUpdater.runCallback(checkComposer, check);
    }

    /** Ends three groups, innermost first: each a node (true) or a replace group (false). */
    public static void endGroups(ComposerImpl composer, boolean first, boolean second, boolean third) {
        composer.end(first);
        composer.end(second);
        composer.end(third);
    }

    /** Ends a node or group, then Spacer(height(dp)). */
    public static void endNodeWithSpacer(ComposerImpl composer, boolean isNode, Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        composer.end(isNode);
        SpacerComposables.spacer(spacerComposer, Sizing.height(modifier, height));
    }

    public static StringBuilder newBuilder(String prefix, double value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
