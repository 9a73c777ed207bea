package unnamed;

/** foundation LazyGridItemSpanScope under another name. */
public interface sk1 extends androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope {
}
