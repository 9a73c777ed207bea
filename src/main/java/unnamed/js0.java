package unnamed;

import androidx.compose.animation.ExitTransition;

/** androidx.compose.animation.ExitTransition under another name: holds the real transition. */
public final class js0 {
    final ExitTransition real;

    js0(ExitTransition real) {
        this.real = real;
    }
}
