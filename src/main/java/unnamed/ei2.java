/*
 * Gathers static bridges that pass app calls on to Compose animation, graphics and material icon
 * APIs, turning app wrapper types into library ones where the library needs its own.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** R8-merged: materializeModifier and AnimatedContent. */
public final class ei2 {
    private ei2() {
    }

    public static zx1 E(Composer composer, Modifier modifier) {
        return ModifierExtensions.materializeModifier(composer, modifier);
    }

    /** AnimatedContent; the transition spec's results are real ContentTransforms (see t80). */
    public static void b(Object targetState, Modifier modifier, uz0 transitionSpec, Alignment contentAlignment, String label,
            uz0 contentKey, kotlin.jvm.functions.Function4 content, Composer composer, int changed) {
        // Sets a defaults bit for each null optional: 2 modifier, 4 transitionSpec, 8
        // contentAlignment, 32 contentKey, so the library puts its defaults in their place. For
        // example, a null modifier and a null contentKey give 2|32 = 34.
        int defaults = (modifier == null ? 2 : 0) | (transitionSpec == null ? 4 : 0) | (contentAlignment == null ? 8 : 0)
                | (contentKey == null ? 32 : 0);
        // Modifier2.unwrap and ComposerImpl.real turn the app wrappers into library objects, and
        // both lambdas are cast to Function1 for the library signature.
        AnimatedContentKt.AnimatedContent(targetState, Modifier2.unwrap(modifier), (kotlin.jvm.functions.Function1) transitionSpec,
                contentAlignment, label, (kotlin.jvm.functions.Function1) contentKey, (kotlin.jvm.functions.Function4) content, ComposerImpl.real(composer), changed, defaults);
    }

    /** ColorKt.Color(argb) as the colour's bits. */
    public static long e(long argb) {
        // The result is Compose's packed colour value, as a long.
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** Icons.Filled.Add. */
    public static da1 s() {
        // Each call wraps the library's Add icon in a new da1.Of.
        return da1.of(androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
