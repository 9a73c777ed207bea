/*
 * Forwards two foundation-layout Box calls: each converts the app's modifier or alignment type to
 * the library's before the call, and the measure policy comes back wrapped in vu1.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** foundation-layout BoxKt: the content-less Box, and the box measure policy. */
public final class pt {
    private pt() {
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(Modifier2.unwrap(modifier), ComposerImpl.real(composer), changed);
    }

    public static vu1 d(Alignment alignment, boolean propagateMinConstraints) {
        return new vu1(BoxKt.maybeCachedBoxMeasurePolicy(Alignment2.unwrap(alignment), propagateMinConstraints));
    }
}
