package unnamed;

/** R8-merged: the back arrow icon getter. */
public final class ze3 {
    private ze3() {
    }

    /** Icons.AutoMirrored.Filled.ArrowBack. */
    public static da1 s() {
        return da1.of(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }
}
