package unnamed;

/** foundation LazyGridScope under another name (the grid content's receiver, an nk1). */
public interface al1 extends androidx.compose.foundation.lazy.grid.LazyGridScope {
}
