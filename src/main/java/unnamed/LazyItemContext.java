package unnamed;

/** foundation LazyItemScope under another name, holding the real scope. */
public final class LazyItemContext {
    final androidx.compose.foundation.lazy.LazyItemScope real;

    LazyItemContext(androidx.compose.foundation.lazy.LazyItemScope real) {
        this.real = real;
    }
}
