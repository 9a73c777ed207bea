package unnamed;

/** material-icons' Icons.Filled.Speed (the app's logo in headers). */
public final class IconImages {
    private IconImages() {
    }

    public static ImageVector logo() {
        return ImageVector.of(androidx.compose.material.icons.filled.SpeedKt.getSpeed(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
