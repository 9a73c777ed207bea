package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class FuelIcons {
    private FuelIcons() {
    }

    /** Icons.Filled.LocalGasStation. */
    public static VectorIcon fuelIcon() {
        return da1.of(androidx.compose.material.icons.filled.LocalGasStationKt.getLocalGasStation(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
