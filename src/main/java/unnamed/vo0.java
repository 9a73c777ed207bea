/*
 * Exposes Kotlin's shared empty list as e; any attempt to modify it throws.
 */
package unnamed;

import java.util.List;

/** kotlin.collections.EmptyList under another name. */
public final class vo0 {
    public static final List e = kotlin.collections.CollectionsKt.emptyList();

    private vo0() {
    }
}
