/*
 * Exposes Compose's top and start arrangements as static fields, unwrapped, so they can be passed
 * straight to Column and Row.
 */
package unnamed;

/** Arrangement's values as static fields. */
public final class Arrangement {
    public static final androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    private Arrangement() {
    }
}
