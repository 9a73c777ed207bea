package unnamed;

/** foundation LazyItemScope under the name that Java callers import (Kotlin files see ll1.kt's typealias). */
public interface ll1 {
    static ll1 of(Object real) {
        return new Of((androidx.compose.foundation.lazy.LazyItemScope) real);
    }

    final class Of implements ll1 {
        final androidx.compose.foundation.lazy.LazyItemScope real;

        Of(androidx.compose.foundation.lazy.LazyItemScope real) {
            this.real = real;
        }
    }
}
