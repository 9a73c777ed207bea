package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class ServiceIcons {
    private ServiceIcons() {
    }

    /** Icons.Filled.LocalCafe. */
    public static VectorIcon services() {
        return da1.of(androidx.compose.material.icons.filled.LocalCafeKt.getLocalCafe(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
