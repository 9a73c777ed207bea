package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class StatusIcons {
    private StatusIcons() {
    }

    /** Icons.Filled.CheckCircle. */
    public static VectorIcon available() {
        return da1.of(androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
