package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/** material3 Typography, as the styles the decompiled code reads as fields. */
public final class TypographySet {
    public final TextStyle captionStyle;

    TypographySet(Typography typography) {
        this.captionStyle = typography.getBodySmall();
    }
}
