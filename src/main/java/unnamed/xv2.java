package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ConfirmationNumberKt;
import androidx.compose.material.icons.filled.DirectionsCarKt;

/** Icon getters: the welcome page's, and the vignette badge's. */
public final class xv2 {
    /** The Person icon that the contacts rows build once. */
    public static VectorIcon f;

    private xv2() {
    }

    public static da1 D() {
        return da1.of(DirectionsCarKt.getDirectionsCar(Icons.Filled.INSTANCE));
    }

    public static androidx.compose.ui.graphics.vector.ImageVector G() {
        return ConfirmationNumberKt.getConfirmationNumber(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.LocalGasStation. */
    public static VectorIcon y() {
        return da1.of(androidx.compose.material.icons.filled.LocalGasStationKt.getLocalGasStation(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.LocalAirport (the airport on a direction sign). */
    public static VectorIcon s() {
        return da1.of(androidx.compose.material.icons.filled.LocalAirportKt.getLocalAirport(Icons.Filled.INSTANCE));
    }
}
