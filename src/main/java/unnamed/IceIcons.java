package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class IceIcons {
    private IceIcons() {
    }

    /** Icons.Filled.AcUnit. */
    public static VectorIcon snowflake() {
        return da1.of(androidx.compose.material.icons.filled.AcUnitKt.getAcUnit(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
