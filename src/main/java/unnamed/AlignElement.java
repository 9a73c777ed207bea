package unnamed;

/** foundation-layout HorizontalAlignElement (internal): the ColumnScope modifier align(alignment). */
public final class AlignElement extends Modifier2.Of {
    public AlignElement(HorizontalAlignment alignment) {
        super(ColumnScopeImpl.INSTANCE.align(androidx.compose.ui.Modifier.Companion, HorizontalAlignment.unwrap(alignment)));
    }
}
