package unnamed;

/** FontWeight.Companion's weights under another name, each holding the real weight. */
public final class FontWeightKeys extends Weights {
    public static final FontWeightKeys bold = new FontWeightKeys(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
    public static final FontWeightKeys semiBold = new FontWeightKeys(
            androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());

    private FontWeightKeys(androidx.compose.ui.text.font.FontWeight real) {
        super(real);
    }
}
