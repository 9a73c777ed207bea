package unnamed;

/** A CompositionLocal under another name (as material3's LocalColorScheme is typed); local() is the real one. */
public interface c33 extends LocalKey {
    androidx.compose.runtime.CompositionLocal<?> local();
}
