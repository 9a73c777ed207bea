package unnamed;

/** androidx.compose.runtime.Composer under another name; the values are ComposerImpl adapters. */
public interface i60 extends androidx.compose.runtime.Composer {
}
