package unnamed;

import androidx.compose.animation.core.RepeatMode;

/** animation-core RepeatMode under another name. */
public final class RepeatMode2 {
    private RepeatMode2() {
    }

    public static final RepeatMode Restart = RepeatMode.Restart;
}
