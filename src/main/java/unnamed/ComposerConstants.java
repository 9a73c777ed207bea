package unnamed;

/** Composer.Companion.getEmpty(): the value the composer adapter's rememberedValue() gives for an empty slot. */
public final class ComposerConstants {
    public static final EmptyMarker EMPTY = h60.a;
    public static final EmptyMarker empty = (EmptyMarker) EMPTY;

    private ComposerConstants() {
    }
}
