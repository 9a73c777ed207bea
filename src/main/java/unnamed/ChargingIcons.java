package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EvStationKt;

/** Icon holder under an R8 name: material icons getters (charging stations). */
public final class ChargingIcons {

    private ChargingIcons() {
    }

    public static ImageVector chargingIcon() {
        return ImageVector.of(EvStationKt.getEvStation(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.EvStation. */
    public static VectorIcon charging() {
        return da1.of(androidx.compose.material.icons.filled.EvStationKt.getEvStation(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
