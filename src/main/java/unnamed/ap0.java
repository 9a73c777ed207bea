package unnamed;

/** R8-merged icon holder: the nearby parking section's icon. */
public final class ap0 {
    private ap0() {
    }

    /** Icons.Filled.LocalParking. */
    public static VectorIcon r() {
        return ParkingIcons.parking();
    }
}
