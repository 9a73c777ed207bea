package unnamed;

/** R8 outlines of inlined layouts: the node's key hash, its end and a spacer, a string concatenation. */
public final class ComposeInlines {
    private ComposeInlines() {
    }

    /** Sets the composite key hash, then reconciles. */
    public static void updateCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, kotlin.jvm.functions.Function1 apply) {
        CanvasUtils.setCompositeKeyHash(hash, composer, setKeyHash, composer2, apply);
    }

    /** end(isNode), then a Spacer of height dp. */
    public static void endNodeAndSpace(ComposerImpl composer, boolean isNode, androidx.compose.ui.Modifier modifier, float dp,
            androidx.compose.runtime.Composer composer2) {
        CanvasUtils.endAndSpacer(composer, isNode, modifier, dp, composer2);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** Three end() calls. */
    public static void endGroups(ComposerImpl composer, boolean a, boolean b, boolean c) {
        CanvasUtils.endNodes(composer, a, b, c);
    }
}
