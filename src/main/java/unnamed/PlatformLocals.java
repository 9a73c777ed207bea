/*
 * Re-exports AndroidLocals.localContext as field b, for reading the current Android Context inside
 * compositions.
 */
package unnamed;

/** LocalContext (AndroidCompositionLocals_androidKt). */
public final class PlatformLocals {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.Context> b = AndroidLocals.localContext;

    private PlatformLocals() {
    }
}
