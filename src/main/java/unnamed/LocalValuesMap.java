package unnamed;

/** androidx.compose.runtime.CompositionLocalMap under another name: the CompositionLocalMap2 values. */
public interface LocalValuesMap extends androidx.compose.runtime.CompositionLocalMap {
}
