package unnamed;

/** Composer.Companion.getEmpty(): the value the composer adapter's rememberedValue() gives for an empty slot. */
public final class h60 {
    public static final ef a = ef.EMPTY;

    private h60() {
    }
}
