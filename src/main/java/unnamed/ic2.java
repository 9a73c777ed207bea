package unnamed;

/** androidx.compose.runtime.CompositionLocalMap under another name (the composer adapter's current locals). */
public interface ic2 extends androidx.compose.runtime.CompositionLocalMap {
}
