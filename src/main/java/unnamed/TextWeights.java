/*
 * Holds two shared Weights instances, one for SemiBold and one for Bold. The private constructor
 * means this class makes no others, and unlike TextWeight it keeps no numeric weight field.
 */
package unnamed;

/** FontWeight.Companion's SemiBold (emphasis) and Bold (strong), as Weights. */
public final class TextWeights extends Weights {
    public static final TextWeights emphasis = new TextWeights(androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
    public static final TextWeights strong = new TextWeights(androidx.compose.ui.text.font.FontWeight.Companion.getBold());

    private TextWeights(androidx.compose.ui.text.font.FontWeight real) {
        super(real);
    }
}
