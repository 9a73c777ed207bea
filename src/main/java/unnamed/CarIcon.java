/*
 * Returns the filled DirectionsCar material icon, passed through da1.of on each call to get.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DirectionsCarKt;

/** Icons.Filled.DirectionsCar. */
public final class CarIcon {
    private CarIcon() {
    }

    public static VectorIcon get() {
        return da1.of(DirectionsCarKt.getDirectionsCar(Icons.Filled.INSTANCE));
    }
}
