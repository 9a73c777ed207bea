package unnamed;

import androidx.compose.animation.ContentTransform;

/** androidx.compose.animation.ContentTransform (enter togetherWith exit, then using d). */
public final class t80 {
    private final hq0 enter;
    private final js0 exit;
    /** The size transform, set after construction. */
    public oy2 d;

    public t80(hq0 enter, js0 exit) {
        this.enter = enter;
        this.exit = exit;
    }

    /** The real transform that AnimatedContent takes. */
    public ContentTransform real() {
        return new ContentTransform(enter.real, exit.real, 0f, d == null ? null : d.real);
    }
}
