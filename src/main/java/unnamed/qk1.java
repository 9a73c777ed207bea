/*
 * Lets the grid's item scope travel under the name qk1. Of wraps the library scope and sends
 * animateItem straight to it, with all three animation specs unchanged.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.ui.Modifier;

/** foundation LazyGridItemScope under another name: the grid's scope, wrapped (see nk1). */
public interface qk1 extends LazyGridItemScope {
    final class Of implements qk1 {
        /**
         * The library scope that every call goes to, fixed at construction.
         */
        final LazyGridItemScope real;

        Of(LazyGridItemScope real) {
            this.real = real;
        }

        @Override
        public Modifier animateItem(Modifier modifier, FiniteAnimationSpec fadeIn, FiniteAnimationSpec placement, FiniteAnimationSpec fadeOut) {
            return real.animateItem(modifier, fadeIn, placement, fadeOut);
        }
    }
}
