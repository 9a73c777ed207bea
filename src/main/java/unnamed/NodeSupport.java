package unnamed;

/** Outlines of an inlined Layout: the key-hash step with the node check, and an end followed by a spacer. */
public final class NodeSupport {
    private NodeSupport() {
    }

    public static void setKeyHash(int keyHash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 setKeyHash, androidx.compose.runtime.Composer checkComposer,
            kotlin.jvm.functions.Function1 check) {
        UpdaterHelpers.setHashAndInit(keyHash, composer, setKeyHash, checkComposer, check);
    }

    public static void endWithSpacer(ComposerImpl composer, boolean isNode, androidx.compose.ui.Modifier modifier,
            float height, androidx.compose.runtime.Composer spacerComposer) {
        ComposeShortcuts.endNodeWithSpacer(composer, isNode, modifier, height, spacerComposer);
    }
}
