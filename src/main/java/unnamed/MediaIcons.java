/*
 * Returns the filled History and Mic material icons, each passed through da1.of for the VectorIcon
 * form; MathUtils.micIcon builds its Mic value the same way.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.material.icons.filled.MicKt;

/** Icons.Filled.History (recent destinations) and Icons.Filled.Mic. */
public final class MediaIcons {
    private MediaIcons() {
    }

    public static VectorIcon recentIcon() {
        return da1.of(HistoryKt.getHistory(Icons.Filled.INSTANCE));
    }

    public static VectorIcon voiceIcon() {
        return da1.of(MicKt.getMic(Icons.Filled.INSTANCE));
    }
}
