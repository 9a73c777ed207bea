package unnamed;

/** androidx.compose.animation.AnimatedContentScope under another name (the onboarding page's scope). */
public interface PagerPageScope extends androidx.compose.animation.AnimatedContentScope {
}
