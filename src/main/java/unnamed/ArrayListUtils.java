/*
 * Groups Kotlin collection helpers behind static names, together with a material3 IconButton
 * bridge and a shared icon cache. The list builders forward to CollectionsKt and ArraysKt; the two
 * button methods unwrap the modifier and composer before calling the library.
 */
package unnamed;

import java.util.List;

/** kotlin.collections.CollectionsKt under another name. */
public final class ArrayListUtils {
    private ArrayListUtils() {
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void J() {
        // Delegates to Kotlin, which throws ArithmeticException, so this never returns normally.
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> List<T> toList(Iterable<T> elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector block;

    /**
     * The array is passed as the vararg, so each element becomes one entry of a new mutable
     * ArrayList.
     */
    public static <T> java.util.ArrayList<T> arrayListOf(T[] elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    /** material3 IconButton(onClick, ..., content) with its shape (mask 62: modifier to shape at their defaults). */
    public static void iconButton(Thunk onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.IconButtonColors colors, androidx.compose.foundation.interaction.MutableInteractionSource source,
            ComposableLambda content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The sixth argument, shape, is null; when defaults is 62 (bits 1 to 5 set) the library
        // uses its own values for modifier through shape.
        androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, Modifier2.unwrap(modifier), enabled, colors, source, null,
                (kotlin.jvm.functions.Function2) content, ComposerImpl.real(composer), changed, defaults);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        // The list is backed by the array rather than copied, so writes to the array show in the
        // list.
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** CollectionsKt.throwIndexOverflow: an index past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        // Throws directly instead of calling Kotlin, with the same exception type and message.
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static <T> List<T> singletonList(T element) {
        // Returns a one-element list that cannot be modified.
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** material3 IconButton, as iconButton. */
    public static void topBar(ClickAction onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.IconButtonColors colors, androidx.compose.foundation.interaction.MutableInteractionSource source,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // content arrives as Object and is cast to Function2 here, so anything that is not a
        // two-argument lambda fails with ClassCastException.
        androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, Modifier2.unwrap(modifier), enabled, colors, source, null,
                (kotlin.jvm.functions.Function2) content, ComposerImpl.real(composer), changed, defaults);
    }
}
