package unnamed;

/** Composer.Companion.getEmpty(): the value the composer adapter's rememberedValue() gives for an empty slot. */
public final class ComposerEmptyHolder {
    public static final Object EMPTY = h60.a;
    public static final ComposerEmpty empty = h60.a;
    public static final Object a = EMPTY;

    private ComposerEmptyHolder() {
    }
}
