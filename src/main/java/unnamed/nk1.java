package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** foundation LazyGridScope's implementation, as the grid content sees its receiver: wraps the grid's scope. */
public final class nk1 implements al1 {
    final LazyGridScope real;

    nk1(LazyGridScope real) {
        this.real = real;
    }

    /** items(count, key, span = null, contentType, itemContent): each item sees its scope as a qk1. */
    public void R(int count, uz0 key, uz0 contentType, w40 itemContent) {
        real.items(count, key, null, contentType,
                (Function4) (scope, index, composer, changed) -> itemContent.invoke(new qk1.Of((androidx.compose.foundation.lazy.grid.LazyGridItemScope) scope), index, composer, changed));
    }

    @Override
    public void item(Object key, Function1 span, Object contentType, Function3 content) {
        real.item(key, span, contentType, content);
    }

    @Override
    public void items(int count, Function1 key, Function2 span, Function1 contentType, Function4 itemContent) {
        real.items(count, key, span, contentType, itemContent);
    }

    @Override
    public void stickyHeader(Object key, Object contentType, Function4 content) {
        real.stickyHeader(key, contentType, content);
    }
}
