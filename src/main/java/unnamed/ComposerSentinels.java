package unnamed;

/** Composer.Companion.getEmpty(): the value the composer adapter's rememberedValue() gives for an empty slot. */
public final class ComposerSentinels {
    public static final ef EMPTY = h60.a;
    public static final Object empty = EMPTY;

    private ComposerSentinels() {
    }
}
