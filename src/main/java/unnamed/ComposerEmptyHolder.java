package unnamed;

/** Composer.Companion.getEmpty(): the value the composer adapter's rememberedValue() gives for an empty slot. */
public final class ComposerEmptyHolder {
    public static final ComposerEmpty EMPTY = h60.a;
    public static final ComposerEmpty empty = EMPTY;
    public static final ComposerEmpty a = EMPTY;

    private ComposerEmptyHolder() {
    }
}
