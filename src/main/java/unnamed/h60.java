package unnamed;

/** Composer.Companion.getEmpty(): the value rememberedValue() gives for an empty slot. */
public final class h60 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private h60() {
    }
}
