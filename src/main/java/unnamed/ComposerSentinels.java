package unnamed;

/** Composer.Companion.getEmpty(): the value rememberedValue() gives for an empty slot. */
public final class ComposerSentinels {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;

    private ComposerSentinels() {
    }
}
