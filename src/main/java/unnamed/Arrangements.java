package unnamed;

/** Arrangement's values as static fields, and the loading icon that R8 moved here. */
public final class Arrangements {
    public static final VerticalArrangement top = new VerticalArrangement.Of(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());
    public static final HorizontalArrangement start = HorizontalArrangement.of(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart());
    public static final HorizontalArrangement ROW_START = start;

    private Arrangements() {
    }

    /** Icons.Filled.HourglassTop. */
    public static VectorIcon loadingIcon() {
        return da1.of(androidx.compose.material.icons.filled.HourglassTopKt.getHourglassTop(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
