package unnamed;

import java.util.List;

/** R8-merged kotlin CollectionsKt: C is listOf(vararg); j caches the icon Filled.Clear that the app builds. */
public final class ev1 {
    public static da1 j;

    private ev1() {
    }

    public static List C(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** Icons.Filled.DeleteSweep. */
    public static da1 x() {
        return da1.of(androidx.compose.material.icons.filled.DeleteSweepKt.getDeleteSweep(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void J() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    private static final java.lang.invoke.MethodHandle DIVIDER = LibraryCalls.find(androidx.compose.material3.DividerKt.class, "HorizontalDivider-9IZ8Weo");

    /** material3 HorizontalDivider(modifier, thickness, color). */
    public static void e(androidx.compose.ui.Modifier modifier, float thickness, long color, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        LibraryCalls.call(DIVIDER, Modifier2.unwrap(modifier), thickness, color, ComposerImpl.real(composer), changed, defaults);
    }

    /** material3 IconButton(onClick, content); R8 dropped the shape, which mask 62 leaves at its default with the others. */
    public static void f(sz0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, Modifier2.unwrap(modifier), enabled,
                (androidx.compose.material3.IconButtonColors) colors, (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource,
                null, (kotlin.jvm.functions.Function2) content, ComposerImpl.real(composer), changed, defaults);
    }
}
