package unnamed;

/** androidx.compose.runtime.Composer under another name; the values are ComposerImpl adapters. */
public interface Composer extends androidx.compose.runtime.Composer {
}
