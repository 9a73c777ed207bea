/*
 * Passes varargs to Kotlin's setOf, which gives a read-only set with duplicates dropped and
 * insertion order kept.
 */
package unnamed;

import java.util.Set;

/** kotlin.collections' setOf(vararg). */
public final class SetUtils {
    private SetUtils() {
    }

    @SafeVarargs
    public static <T> Set<T> toSet(T... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
