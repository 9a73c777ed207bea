/*
 * Wraps a FontWeight as Weights and copies its numeric weight into a public field. BOLD and bold
 * are one shared instance under two names.
 */
package unnamed;

/** FontWeight.Companion's Bold, as Weights, with the weight's number. */
public final class TextWeight extends Weights {
    public static final TextWeight BOLD = new TextWeight(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
    public static final TextWeight bold = BOLD;

    public final int weight;

    TextWeight(androidx.compose.ui.text.font.FontWeight real) {
        super(real);
        weight = real.getWeight();
    }
}
