/*
 * Exposes five Compose alignments as static fields, each wrapped once at class load into
 * BiasAlignment or HorizontalAlignment so that adapters can hand the library the real value back.
 */
package unnamed;

/** Alignment.Companion's values as static fields. */
public final class Alignment {
    /**
     * BiasAlignment.of wraps the value in Of, whose equals and hashCode defer to the real value,
     * so two wraps of one alignment compare equal.
     */
    public static final BiasAlignment centerStart = BiasAlignment.of(androidx.compose.ui.Alignment.Companion.getCenterStart());
    public static final BiasAlignment center = BiasAlignment.of(androidx.compose.ui.Alignment.Companion.getCenter());
    public static final BiasAlignment topCenter = BiasAlignment.of(androidx.compose.ui.Alignment.Companion.getTopCenter());
    public static final HorizontalAlignment centerHorizontally = HorizontalAlignment.of(androidx.compose.ui.Alignment.Companion.getCenterHorizontally());
    public static final HorizontalAlignment centerVertically = HorizontalAlignment.of(androidx.compose.ui.Alignment.Companion.getCenterVertically());

    private Alignment() {
    }
}
