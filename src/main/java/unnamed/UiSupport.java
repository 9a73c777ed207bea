/*
 * Forwards scroll-state creation and vertical scrolling to ModifierOps. It also fetches the filled
 * Download icon from Icons and wraps it through da1.of. Callers therefore get ScrollPosition,
 * Modifier2 and VectorIcon values rather than library types.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;

/** foundation ScrollKt (rememberScrollState, verticalScroll) and Icons.Filled.Download, merged by R8. */
public final class UiSupport {
    private UiSupport() {
    }

    public static ScrollPosition rememberScrollPosition(androidx.compose.runtime.Composer composer) {
        return ModifierOps.rememberScroll(composer);
    }

    public static Modifier2 verticalScroll(androidx.compose.ui.Modifier modifier, ScrollPosition state, boolean enabled) {
        return ModifierOps.scroll(modifier, state, enabled);
    }

    public static VectorIcon downloadIcon() {
        return da1.of(DownloadKt.getDownload(Icons.Filled.INSTANCE));
    }
}
