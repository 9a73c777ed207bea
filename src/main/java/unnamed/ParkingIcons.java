package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class ParkingIcons {
    private ParkingIcons() {
    }

    /** Icons.Filled.LocalParking. */
    public static VectorIcon parking() {
        return da1.of(androidx.compose.material.icons.filled.LocalParkingKt.getLocalParking(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
