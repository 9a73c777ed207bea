package unnamed;

/** LayoutWeightElement(weight, fill): Modifier.weight of RowScope and ColumnScope. */
public final class ek1 extends Modifier2.Of {
    public ek1(float weight, boolean fill) {
        super(new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill));
    }
}
