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
    // Under their R8 letters (LaneGantryPanelKt): a defaulted row's start, the arrow row's centre.
    public static final Arrangement.Horizontal c = Start;
    public static final Arrangement.Horizontal f = Arrangement.INSTANCE.getCenter();

    /** The energy card's column, header row and state line (quantities left, range right). */
    public static final Arrangement.Vertical columnArrangement = top;
    public static final Arrangement.Horizontal headerRowArrangement = Start;
    public static final Arrangement.Horizontal stateRowArrangement = Arrangement.INSTANCE.getSpaceBetween();

    /** CardDefaults.cardColors(containerColor). */
    public static ux cardColors(long containerColor, androidx.compose.runtime.Composer composer, int changed) {
        return fd1.o(containerColor, composer, changed);
    }

    /** foundation-layout statusBarsPadding (the screen keeps clear of the status bar). */
    public static Modifier2 insetsPadding(androidx.compose.ui.Modifier modifier) {
        return DpModifiers.statusBarsPadding(modifier);
    }
}
