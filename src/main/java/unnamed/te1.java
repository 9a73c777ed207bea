package unnamed;

/** R8-merged icon getter: H is Icons.Filled.Delete. */
public final class te1 {
    private te1() {
    }

    public static da1 H() {
        return da1.of(androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
