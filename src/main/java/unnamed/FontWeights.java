package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion's weights under the names the decompiled code reads. */
public final class FontWeights {
    private FontWeights() {
    }

    public static final FontWeight EMPHASIS = FontWeight.Companion.getBold();

    public static final FontWeight titleWeight = FontWeight.Companion.getSemiBold();

    public static final FontWeight medium = FontWeight.Companion.getMedium();

    /** The direction panel's city names and their distances. */
    public static final FontWeight PRIMARY_WEIGHT = FontWeight.Companion.getSemiBold();

    public static final FontWeight SECONDARY_WEIGHT = FontWeight.Companion.getNormal();
}
