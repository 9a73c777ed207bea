package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

/**
 * foundation LazyListScope under another name, holding the real scope; its items' content gets the
 * item scope as a LazyItemContext.
 */
public final class LazyListBuilder implements LazyListContent {
    final LazyListScope real;

    LazyListBuilder(LazyListScope real) {
        this.real = real;
    }

    /** item(key, content); mask 2 leaves the content type at its default. */
    public static void item(LazyListBuilder scope, Object key, Object content, int mask) {
        kotlin.jvm.functions.Function3 block = (kotlin.jvm.functions.Function3) content;
        scope.real.item(key, null, (itemScope, composer, changed) -> {
            block.invoke(new LazyItemContext(itemScope), composer, changed);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void items(int count, kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function1 contentType, Object itemContent) {
        kotlin.jvm.functions.Function4 block = (kotlin.jvm.functions.Function4) itemContent;
        real.items(count, key, contentType, (itemScope, index, composer, changed) -> {
            block.invoke(new LazyItemContext(itemScope), index, composer, changed);
            return kotlin.Unit.INSTANCE;
        });
    }
}
