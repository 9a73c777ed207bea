package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's values as static fields. */
public final class Arrangement2 {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical e = top;
    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();
    public static final HorizontalArrangement start = HorizontalArrangement.of(Start);

    private Arrangement2() {
    }

    public static final Arrangement.Vertical TOP = top;
    public static final HorizontalArrangement START = HorizontalArrangement.of(Start);

    /** DirectionsWalk (a material icon getter that R8 moved here). */
    public static ImageVector pedestrianIcon() {
        return ImageVector.of(androidx.compose.material.icons.automirrored.filled.DirectionsWalkKt.getDirectionsWalk(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }

    public static final Arrangement.Horizontal rowDefault = Start;
    public static final Arrangement.Vertical columnDefault = top;
}
