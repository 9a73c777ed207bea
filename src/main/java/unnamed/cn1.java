package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

/** foundation LazyListScope under another name, holding the real scope. */
public interface cn1 {
    static cn1 of(Object real) {
        return new Of((LazyListScope) real);
    }

    /** item(key, content) with the content type left out (mask 3 = no key, no content type). */
    @SuppressWarnings("unchecked")
    static void a(cn1 scope, Object key, w40 content, int mask) {
        ((Of) scope).real.item((mask & 1) != 0 ? null : key, null, (kotlin.jvm.functions.Function3) content);
    }

    final class Of implements cn1 {
        final LazyListScope real;

        Of(LazyListScope real) {
            this.real = real;
        }
    }
}
