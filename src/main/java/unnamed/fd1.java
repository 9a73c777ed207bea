package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;

/** R8-merged: Arrangement constants (c Start, e Top) and statusBarsPadding. */
public final class fd1 {
    public static final cn c = cn.of(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Vertical e = Arrangement.INSTANCE.getTop();

    private fd1() {
    }

    public static zx1 K(Modifier modifier) {
        return DpModifiers.statusBarsPadding(modifier);
    }

    /** The icon of DataStatus.LOADING. */
    public static androidx.compose.ui.graphics.vector.ImageVector v() {
        return androidx.compose.material.icons.filled.SyncKt.getSync(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getCenter();

    public static final Arrangement.HorizontalOrVertical g = Arrangement.INSTANCE.getSpaceEvenly();
}
