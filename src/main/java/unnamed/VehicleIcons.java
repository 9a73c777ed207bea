package unnamed;

/** Icon holder under an R8 name: material icons cache filled by its caller. */
public final class VehicleIcons {
    public static ImageVector noCrash;

    private VehicleIcons() {
    }

    /** Icons.Filled.Speed. */
    public static VectorIcon speed() {
        return da1.of(androidx.compose.material.icons.filled.SpeedKt.getSpeed(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Toll. */
    public static VectorIcon toll() {
        return da1.of(androidx.compose.material.icons.filled.TollKt.getToll(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.LocalGasStation. */
    public static VectorIcon fuel() {
        return da1.of(androidx.compose.material.icons.filled.LocalGasStationKt.getLocalGasStation(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
