/*
 * Gathers three Compose entry points: remembering a composable lambda, showing an alert dialog and
 * laying out a card. Each converts the app's types (modifier, composer, shape, colours, content)
 * to the library's before the call. The card also rewraps its content, so the app's block receives
 * its ColumnScope through r20.of.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** R8-merged: runtime ComposableLambdaKt and material3 AlertDialog (see ComposableLambdaFactory). */
public final class se1 {
    private se1() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static w40 H(int key, Object block, Composer composer) {
        // The remembered lambda is found again by its key, so the key must stay the same across
        // recompositions; the trailing 0 is the changed mask of this call.
        return new w40(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block),
                ComposerImpl.real(composer), 0));
    }

    /** AlertDialog without icon and tonal elevation (left at their defaults). */
    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed,
            int defaults) {
        ComposableLambdaFactory.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed,
                defaults);
    }

    /** material3 Card(modifier, shape, colors, elevation, content); its content gets its ColumnScope as r20. */
    public static void b(Modifier modifier, Object shape, ux colors, Object elevation, Object content, Composer composer, int changed,
            int defaults) {
        // The cast throws ClassCastException if content is not a three-argument function.
        kotlin.jvm.functions.Function3 body = (kotlin.jvm.functions.Function3) content;
        // The null fills the border slot, so the card has no border.
        androidx.compose.material3.CardKt.Card(Modifier2.unwrap(modifier), c71.unwrap(shape), colors.real,
                (androidx.compose.material3.CardElevation) elevation, null,
                (scope, c, ch) -> {
                    body.invoke(r20.of(scope), c, ch);
                    // The library wants a block that returns Unit, so whatever the app's body
                    // returns is dropped.
                    return kotlin.Unit.INSTANCE;
                }, ComposerImpl.real(composer), changed, defaults);
    }
}
