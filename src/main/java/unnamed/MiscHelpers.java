package unnamed;

/** Outlines that R8 made of repeated steps (paths, spacers with weights, colours, strings). */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    public static PathBuilder pathStartingAt(float x, float y) {
        PathBuilder path = new PathBuilder(0);
        path.moveTo(x, y);
        return path;
    }

    /** A Spacer of width dp, then the weight modifier of the next child. */
    public static LayoutWeightElement spacerThenWeight(androidx.compose.ui.Modifier modifier, float dp,
            androidx.compose.runtime.Composer composer, float weight, boolean fill) {
        Spacers.spacer(composer, ModifierExtensions.width(modifier, dp));
        return new LayoutWeightElement(weight, fill);
    }

    /** The accent colour inside its own replace group. */
    public static long colorInGroup(androidx.compose.runtime.Composer composer, int key, boolean endNode) {
        composer.startReplaceGroup(key);
        long accent = com.eltatec.app.ui.theme.TokensKt.getAccent();
        ComposerImpl.of(composer).end(endNode);
        return accent;
    }

    public static StringBuilder textBuilder(String a, int i, String b, int j, String c) {
        return new StringBuilder().append(a).append(i).append(b).append(j).append(c);
    }
}
