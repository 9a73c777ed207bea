package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's values as static fields. */
public final class Arrangement2 {
    public static final VerticalArrangement top = new VerticalArrangement.Of(Arrangement.INSTANCE.getTop());
    public static final Arrangement.Vertical e = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();
    public static final HorizontalArrangement start = HorizontalArrangement.of(Start);

    private Arrangement2() {
    }

    public static final Arrangement.Vertical TOP = e;
    public static final HorizontalArrangement START = HorizontalArrangement.of(Start);

    /** DirectionsWalk (a material icon getter that R8 moved here). */
    public static ImageVector pedestrianIcon() {
        return ImageVector.of(androidx.compose.material.icons.automirrored.filled.DirectionsWalkKt.getDirectionsWalk(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }

    public static final Arrangement.Horizontal rowDefault = Start;
    public static final Arrangement.Vertical columnDefault = e;

    /** foundation-layout statusBarsPadding (the screen keeps clear of the status bar). */
    public static Modifier2 insetsPadding(androidx.compose.ui.Modifier modifier) {
        return DpModifiers.statusBarsPadding(modifier);
    }
}
