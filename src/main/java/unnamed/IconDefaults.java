package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class IconDefaults {
    private IconDefaults() {
    }

    /** Icons.Filled.LocalGasStation. */
    public static VectorIcon fuelIcon() {
        return FuelIcons.fuelIcon();
    }
}
