package unnamed;

/** foundation-layout LayoutWeightElement (RowScope/ColumnScope.weight), as a modifier holding the real element. */
public final class LayoutWeightElement extends Modifier2.Of {
    public LayoutWeightElement(float weight, boolean fill) {
        super(new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill));
    }
}
