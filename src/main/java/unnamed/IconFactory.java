package unnamed;

/** Material icon getters that R8 merged. */
public final class IconFactory {
    private IconFactory() {
    }

    /** TwoWheeler. */
    public static ImageVector motorcycleIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.TwoWheelerKt.getTwoWheeler(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
