/*
 * Creates remembered composable lambdas and calls the library composables material3 AlertDialog
 * and Card, plus the aspectRatio modifier. Before each call it turns the app's composer and
 * modifier adapters into the runtime's own. The dialog is reached through a method handle looked
 * up by its library name, so the icon is passed as null, the tonal elevation as 0f and one further
 * int as 0. The other short names only forward to rememberLambda or alertDialog.
 */
package unnamed;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import java.lang.invoke.MethodHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** runtime ComposableLambdaKt and material3 AlertDialog. */
public final class ComposableLambdaFactory {
    /**
     * Looked up once when the class loads, then shared by every alertDialog call.
     */
    private static final MethodHandle ALERT_DIALOG = LibraryCalls.find(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0");

    private ComposableLambdaFactory() {
    }

    /** rememberComposableLambda(key, tracked = true, block): the block gets the composer adapter. */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // tracked is fixed to true and the changed flags to 0. adapt wraps the block so it
        // receives the composer adapter, and the remembered runtime lambda is then wrapped in a
        // ComposableLambda.
        return new ComposableLambda(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block),
                ComposerImpl.real(composer), 0));
    }

    /** AlertDialog without icon and tonal elevation (left at their defaults). */
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties,
            Composer composer, int changed, int defaults) {
        // The fifth argument, the icon slot, is null and the tonal elevation is 0f; the colours
        // are packed longs that pass through as they are.
        LibraryCalls.call(ALERT_DIALOG, onDismissRequest, confirmButton, Modifier2.unwrap(modifier), dismissButton, null,
                title, text, shape, containerColor, iconContentColor, titleContentColor, textContentColor, 0f,
                properties, ComposerImpl.real(composer), changed, 0, defaults);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return rememberLambda(key, block, composer);
    }

    /** foundation-layout aspectRatio(ratio). */
    public static Modifier2 aspectRatio(Modifier modifier, float ratio) {
        // The third argument, false, is the library's matchHeightConstraintsFirst flag, so the
        // width constraints are tried first.
        return Modifier2.of(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(Modifier2.unwrap(modifier), ratio, false));
    }

    public static ComposableLambda H(int key, Object block, Composer composer) {
        return rememberLambda(key, block, composer);
    }

    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed,
            int defaults) {
        alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return rememberLambda(key, block, composer);
    }

    /** material3 Card(modifier, shape, colors, elevation, content). */
    public static void card(Modifier modifier, Object shape, ux colors, Object elevation, Object content, Composer composer, int changed,
            int defaults) {
        // Only an unnamed.Shape.Of is unwrapped; any other shape object reaches se1.b unchanged.
        se1.b(modifier, shape instanceof unnamed.Shape.Of ? unnamed.Shape.unwrap(shape) : shape, colors, elevation, content, composer, changed, defaults);
    }
}
