/*
 * A single shared instance forwards a row child's weight request to the library's row scope,
 * unwrapping the modifier before the call and wrapping the result after.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** foundation-layout RowScopeInstance: a(modifier, weight, fill) is RowScope.weight. */
public final class ip2 {
    public static final ip2 a = new ip2();

    private ip2() {
    }

    public zx1 a(Modifier modifier, float weight, boolean fill) {
        return Modifier2.of(RowScopeInstance.INSTANCE.weight(Modifier2.unwrap(modifier), weight, fill));
    }
}
