package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's values as static fields. */
public final class Arrangement2 {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();

    private Arrangement2() {
    }

    public static final Arrangement.Vertical TOP = top;
    public static final HorizontalArrangement START = HorizontalArrangement.of(Start);
}
