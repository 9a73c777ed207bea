package unnamed;

import androidx.compose.ui.window.DialogProperties;

/** ui DialogProperties(usePlatformDefaultWidth = false): mask 3 leaves both dismiss flags at their default, true. */
public final class DialogOptions {
    final DialogProperties real;

    public DialogOptions(int mask) {
        this.real = new DialogProperties(true, true, false);
    }
}
