/*
 * Forwards AlertDialog and composable-lambda requests to ComposableLambdaFactory, taking the app's
 * own Shape and Callback types in the dialog's signature.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

/** material3 AlertDialog and runtime rememberComposableLambda (see ComposableLambdaFactory). */
public final class ComposeBuilders {
    private ComposeBuilders() {
    }

    public static void alertDialog(Callback onDismissRequest, kotlin.jvm.functions.Function2 confirmButton,
            Modifier modifier, kotlin.jvm.functions.Function2 dismissButton, kotlin.jvm.functions.Function2 title,
            kotlin.jvm.functions.Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, DialogProperties properties, Composer composer,
            int changed, int defaults) {
        // A null shape stays null rather than going through Shape.unwrap, so the library dialog
        // then gets a null shape. Every other argument passes through in the same order.
        ComposableLambdaFactory.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text,
                shape == null ? null : Shape.unwrap(shape), containerColor, iconContentColor, titleContentColor,
                textContentColor, properties, composer, changed, defaults);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaFactory.composableLambda(key, block, composer);
    }
}
