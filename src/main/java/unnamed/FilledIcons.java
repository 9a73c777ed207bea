package unnamed;

/** Icons.Filled getters. */
public final class FilledIcons {
    private FilledIcons() {
    }

    public static VectorIcon delete() {
        return da1.of(androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
