package unnamed;

/** androidx.compose.animation.AnimatedContentTransitionScope under another name. */
public interface lj extends androidx.compose.animation.AnimatedContentTransitionScope<Object> {
}
