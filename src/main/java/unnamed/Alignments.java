/*
 * Holds Compose alignments as static fields for the app's boxes, rows and columns, with uppercase
 * aliases pointing at the same objects. Box alignments are wrapped as BiasAlignment, row and
 * column ones as HorizontalAlignment.
 */
package unnamed;

/** Alignment.Companion's values as static fields. */
public final class Alignments {
    public static final BiasAlignment center = BiasAlignment.of(androidx.compose.ui.Alignment.Companion.getCenter());
    /**
     * CENTER is the same object as center, not a second wrap.
     */
    public static final BiasAlignment CENTER = center;
    public static final HorizontalAlignment centerVertically = HorizontalAlignment.of(androidx.compose.ui.Alignment.Companion.getCenterVertically());
    public static final HorizontalAlignment start = HorizontalAlignment.of(androidx.compose.ui.Alignment.Companion.getStart());
    public static final HorizontalAlignment top = HorizontalAlignment.of(androidx.compose.ui.Alignment.Companion.getTop());

    private Alignments() {
    }

    /**
     * Declared after the constructor but still initialized in textual order; DEFAULT_BOX below
     * reads it, so it must stay above that alias.
     */
    public static final BiasAlignment topStart = BiasAlignment.of(androidx.compose.ui.Alignment.Companion.getTopStart());
    public static final HorizontalAlignment end = HorizontalAlignment.of(androidx.compose.ui.Alignment.Companion.getEnd());
    public static final HorizontalAlignment CENTER_VERTICALLY = centerVertically;
    public static final HorizontalAlignment START_HORIZONTAL = start;
    public static final BiasAlignment DEFAULT_BOX = topStart;
}
