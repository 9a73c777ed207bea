package unnamed;

/** androidx.compose.runtime.Composer under another name; the values are ComposerImpl adapters. */
public interface UiComposer extends androidx.compose.runtime.Composer {
}
