/*
 * Wraps ui's painterResource and two material icon getters, so callers get this package's Painter,
 * ImageVector and VectorIcon types.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StopKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

/** ui PainterResources and material icons. */
public final class IconsHelper {
    private IconsHelper() {
    }

    public static Painter painterResource(Composer composer, int id) {
        // Takes the composer before the id, the reverse of the library's order, and always passes
        // a changed mask of 0.
        return Painter.of(PainterResources_androidKt.painterResource(id, ComposerImpl.real(composer), 0));
    }

    /** Icons.Filled.Stop. */
    public static ImageVector stopIcon() {
        // Each call makes a new wrapper.
        return ImageVector.of(StopKt.getStop(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Emergency. */
    public static VectorIcon sosIcon() {
        // Each call wraps the library's vector anew through da1.of.
        return da1.of(androidx.compose.material.icons.filled.EmergencyKt.getEmergency(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
