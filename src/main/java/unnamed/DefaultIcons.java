package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class DefaultIcons {
    private DefaultIcons() {
    }

    /** Icons.Filled.DirectionsCar (the vehicle picker's button). */
    public static VectorIcon pickerIcon() {
        return da1.of(androidx.compose.material.icons.filled.DirectionsCarKt.getDirectionsCar(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
