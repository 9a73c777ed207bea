package unnamed;

/**
 * Composer.Companion.getEmpty(): the value the composer adapter's rememberedValue() gives for an
 * empty slot, and its type (ef, the type of h60.a, is one).
 */
public interface EmptyMarker {
    ef EMPTY = h60.a;
    Object empty = EMPTY;
}
