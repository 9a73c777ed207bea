package unnamed;

/** Outlines that R8 made of repeated steps of inlined layouts, paths and strings. */
public final class LayoutShortcuts {
    private LayoutShortcuts() {
    }

    /** Ends the node (or the replace group), then a Spacer of height dp. */
    public static void endThenSpacer(androidx.compose.runtime.Composer composer, boolean endNode,
            androidx.compose.ui.Modifier modifier, float dp, androidx.compose.runtime.Composer same) {
        ComposerImpl.of(composer).end(endNode);
        Spacers.spacer(same, ModifierExtensions.height(modifier, dp));
    }

    /** Updater.set of the key hash, then the node step. */
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 setKeyHash, androidx.compose.runtime.Composer same, Object nodeStep) {
        NodeUpdater.set(composer, setKeyHash, hash);
        NodeUpdater.init(same, (kotlin.jvm.functions.Function1) nodeStep);
    }

    public static PathBuilder startPath(float x, float y, float dx, float dy) {
        PathBuilder path = new PathBuilder(0);
        path.moveTo(x, y);
        path.lineToRelative(dx, dy);
        return path;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
