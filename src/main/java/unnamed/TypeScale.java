package unnamed;

/** material3 Typography, with the field that R8 named l: bodySmall. */
public final class TypeScale {
    public final TextStyleSpec l;

    TypeScale(androidx.compose.material3.Typography typography) {
        this.l = new TextStyleSpec(typography.getBodySmall());
    }
}
