package unnamed;

/** A CompositionLocal under another name (ColorSchemeLocals.current); local() is the real one. */
public interface CompositionLocalKey extends LocalKey {
}
