/*
 * Forwards an AlertDialog call and a composable-lambda lookup to ComposableLambdaFactory, changing
 * only the shape's type on the way.
 */
package unnamed;

/** material3 AlertDialog and rememberComposableLambda (see ComposableLambdaFactory), and the ContentCopy icon's cache. */
public final class ComposeUtil {
    /** The cache of an inlined material icon (built by its first user). */
    public static VectorIcon contentCopyIcon;

    private ComposeUtil() {
    }

    public static void alertDialog(kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function2 confirmButton,
            androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 dismissButton, kotlin.jvm.functions.Function2 title,
            kotlin.jvm.functions.Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, androidx.compose.ui.window.DialogProperties properties, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        // Every argument passes through in order except shape, which Shape.unwrap turns into the
        // form ComposableLambdaFactory.alertDialog takes; changed and defaults keep the caller's
        // bit flags as they are.
        ComposableLambdaFactory.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, Shape.unwrap(shape),
                containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
    }

    public static ComposableLambda composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        // Key, block and composer go to rememberLambda unchanged; the composer is passed as the
        // caller gave it, not unwrapped.
        return ComposableLambdaFactory.rememberLambda(key, block, composer);
    }
}
