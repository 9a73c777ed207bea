/*
 * Collects Compose alignments as static fields under several names, so callers written against
 * different names share the same wrapped objects. Box alignments are as.Of values typed
 * Alignment2, and row and column alignments go through HorizontalAlignment.of. Many fields are
 * aliases of earlier ones, and Java initializes static fields in textual order, so an alias must
 * stay below its source or it would read null.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment.Companion's values as static fields. */
public final class Alignment3 {
    public static final HorizontalAlignment horizontalEnd = HorizontalAlignment.of(Alignment.Companion.getEnd());
    public static final HorizontalAlignment horizontalStart = HorizontalAlignment.of(Alignment.Companion.getStart());
    /**
     * r is the same object as horizontalStart, so identity checks treat them as one.
     */
    public static final HorizontalAlignment r = horizontalStart;
    public static final HorizontalAlignment CenterVertically = HorizontalAlignment.of(Alignment.Companion.getCenterVertically());
    public static final HorizontalAlignment centerVertically = CenterVertically;
    /**
     * Built directly as as.Of; Alignment2.unwrap reads its real field back when the library needs
     * the original alignment.
     */
    public static final Alignment2 CENTER = new as.Of(Alignment.Companion.getCenter());
    public static final Alignment2 TOP_START = new as.Of(Alignment.Companion.getTopStart());
    public static final HorizontalAlignment START = HorizontalAlignment.of(Alignment.Companion.getStart());
    public static final Alignment2 center = CENTER;

    private Alignment3() {
    }

    /**
     * contentAlignment wraps the same library value as CENTER but in BiasAlignment, so it is a
     * different wrapper type and object.
     */
    public static final BiasAlignment contentAlignment = BiasAlignment.of(Alignment.Companion.getCenter());
    public static final HorizontalAlignment TOP = HorizontalAlignment.of(Alignment.Companion.getTop());
    public static final HorizontalAlignment CENTER_VERTICALLY = HorizontalAlignment.of(Alignment.Companion.getCenterVertically());
    public static final HorizontalAlignment rowVertical = CenterVertically;
    public static final HorizontalAlignment columnHorizontal = horizontalStart;

    public static final Alignment2 topStart = TOP_START;
    public static final HorizontalAlignment start = START;
    public static final HorizontalAlignment top = TOP;
    // Under their R8 letters (LaneGantryPanelKt).
    public static final Alignment2 f = TOP_START;
    public static final Alignment2 j = CENTER;
    public static final HorizontalAlignment o = TOP;
    public static final HorizontalAlignment p = CENTER_VERTICALLY;
    /**
     * s is a separate wrap of CenterHorizontally, not an alias of any field in this class.
     */
    public static final HorizontalAlignment s = HorizontalAlignment.of(Alignment.Companion.getCenterHorizontally());

    /** The energy card's column, header row and state line. */
    public static final HorizontalAlignment columnAlignment = horizontalStart;
    /**
     * headerRowAlignment is its own wrap; stateRowAlignment shares it, so editing this one changes
     * both rows.
     */
    public static final HorizontalAlignment headerRowAlignment = HorizontalAlignment.of(Alignment.Companion.getCenterVertically());
    public static final HorizontalAlignment stateRowAlignment = headerRowAlignment;
}
