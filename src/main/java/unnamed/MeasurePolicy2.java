package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** androidx.compose.ui.layout.MeasurePolicy under another name: holds the real policy. */
public interface MeasurePolicy2 extends RowPolicy, unnamed.MeasurePolicy, ColumnMeasurePolicy, RowMeasurePolicy, ColumnPolicy,
        LayoutPolicy, LayoutMeasurePolicy, BoxMeasureResult, BoxMeasurePolicy, BoxPolicy {
    static MeasurePolicy2 of(MeasurePolicy policy) {
        return new Of(policy);
    }

    /** The real policy behind a value, for the library. */
    static Object unwrap(Object value) {
        return value instanceof Of ? ((Of) value).real : value;
    }

    final class Of implements MeasurePolicy2 {
        final MeasurePolicy real;

        Of(MeasurePolicy real) {
            this.real = real;
        }
    }
}
