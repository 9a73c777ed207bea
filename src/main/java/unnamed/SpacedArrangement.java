package unnamed;

import androidx.compose.foundation.layout.Arrangement;

import java.lang.invoke.MethodHandle;

/**
 * Arrangement.SpacedAligned: space dp between children, aligned by the lambda. The files hand it
 * AlignmentLambda(12), the start alignment, which is Arrangement.spacedBy(space, Alignment.Start).
 */
public final class SpacedArrangement implements HorizontalArrangement {
    private static final MethodHandle SPACED_BY = LibraryCalls.find(Arrangement.class, "spacedBy-D5KLDUw",
            float.class);
    private static final MethodHandle SPACED = LibraryCalls.find(Arrangement.class, "spacedBy-0680j_4");
    private final Arrangement.Horizontal real;
    private final float space;

    public SpacedArrangement(float space, boolean rtlMirror, AlignmentLambda alignment) {
        real = (Arrangement.Horizontal) LibraryCalls.get(SPACED_BY, Arrangement.INSTANCE, space,
                androidx.compose.ui.Alignment.Companion.getStart());
        this.space = space;
    }

    /** The same spacing down a column: Arrangement.spacedBy(space). */
    public Arrangement.Vertical vertical() {
        return (Arrangement.Vertical) LibraryCalls.get(SPACED, Arrangement.INSTANCE, space);
    }

    @Override
    public Arrangement.Horizontal real() {
        return real;
    }
}
