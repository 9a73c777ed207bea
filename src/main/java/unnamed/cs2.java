package unnamed;

import androidx.compose.foundation.ScrollState;

/** androidx.compose.foundation.ScrollState under another name: holds the real state. */
public final class cs2 {
    final ScrollState real;

    cs2(ScrollState real) {
        this.real = real;
    }
}
