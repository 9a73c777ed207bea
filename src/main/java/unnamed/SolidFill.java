package unnamed;

/** androidx.compose.ui.graphics.SolidColor under another name (see SolidColorBrush). */
public final class SolidFill {
    final SolidColorBrush brush;

    public SolidFill(long color) {
        brush = new SolidColorBrush(color);
    }
}
