package unnamed;

import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;

/**
 * ui DialogProperties as R8 reduced its constructor: the two flags are usePlatformDefaultWidth and
 * decorFitsSystemWindows (a full-screen dialog drawing its own scrim), the rest at their defaults.
 */
public final class ModalProperties {
    final DialogProperties real;

    public ModalProperties(boolean usePlatformDefaultWidth, boolean decorFitsSystemWindows) {
        real = new DialogProperties(true, true, SecureFlagPolicy.Inherit, usePlatformDefaultWidth, decorFitsSystemWindows, null);
    }
}
