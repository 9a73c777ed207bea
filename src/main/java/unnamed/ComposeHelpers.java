package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Icon and unit helpers: the history icon, and Int.sp as the bits of the TextUnit. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static ImageVector historyIcon() {
        return ImageVector.of(HistoryKt.getHistory(Icons.Filled.INSTANCE));
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Sets the composite key hash, then reconciles (see w13.r). */
    public static void setKeyHashAndApply(int hash, androidx.compose.runtime.Composer c, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer c2, kotlin.jvm.functions.Function1 apply) {
        NodeUpdater.set(c, setKeyHash, hash);
        NodeUpdater.init(c2, apply);
    }

    /** Three end() calls (see w13.x). */
    public static void endGroups(ComposerImpl c, boolean a, boolean b, boolean d) {
        c.end(a);
        c.end(b);
        c.end(d);
    }

    /** Opens a replace group, then a Spacer of height dp (see w13.v). */
    public static void startGroupWithSpacer(ComposerImpl c, int key, androidx.compose.ui.Modifier modifier, float dp,
            androidx.compose.runtime.Composer c2) {
        c.startReplaceGroup(key);
        CommonHelpers.spacer(c2, SizeModifiers.height(modifier, dp));
    }

    /** A vector path started with moveTo(x, y), lineTo(x2, y2). */
    public static VectorPathBuilder startPath(float x, float y, float x2, float y2) {
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(x, y);
        path.lineTo(x2, y2);
        return path;
    }

    /** close(), moveTo(x, y), lineTo(x2, y2). */
    public static void closeMoveLine(PathBuilder path, float x, float y, float x2, float y2) {
        path.close();
        path.moveTo(x, y);
        path.lineTo(x2, y2);
    }
}
