package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Companion.getEmpty(): the value rememberedValue() gives for an empty slot. */
public final class ComposerEmptyHolder {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;
    public static final Object a = EMPTY;

    private ComposerEmptyHolder() {
    }
}
