package unnamed;

/** A CompositionLocal under another name (ThemeLocals.colors); local() is the real one. */
public interface LocalKey {
    androidx.compose.runtime.CompositionLocal<?> local();
}
