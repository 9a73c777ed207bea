package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocalGasStationKt;
import androidx.compose.material.icons.filled.SpeedKt;

/** Icon holder under an R8 name: material icons getters (fuel, speed limit). */
public final class PriceIcons {

    private PriceIcons() {
    }

    public static ImageVector getLocalGasStation() {
        return ImageVector.of(LocalGasStationKt.getLocalGasStation(Icons.Filled.INSTANCE));
    }

    public static ImageVector speedLimitIcon() {
        return ImageVector.of(SpeedKt.getSpeed(Icons.Filled.INSTANCE));
    }
}
