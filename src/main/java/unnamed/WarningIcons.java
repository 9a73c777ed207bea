package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class WarningIcons {
    private WarningIcons() {
    }

    /** Icons.Filled.Warning. */
    public static VectorIcon warning() {
        return da1.of(androidx.compose.material.icons.filled.WarningKt.getWarning(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
