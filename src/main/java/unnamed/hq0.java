package unnamed;

import androidx.compose.animation.EnterTransition;

/** androidx.compose.animation.EnterTransition under another name: holds the real transition. */
public final class hq0 {
    final EnterTransition real;

    hq0(EnterTransition real) {
        this.real = real;
    }
}
