package unnamed;

import java.util.List;

/** R8-merged kotlin CollectionsKt: C is listOf(vararg). */
public final class ev1 {
    private ev1() {
    }

    public static List C(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    private static final java.lang.invoke.MethodHandle DIVIDER =
            LibraryCalls.find(androidx.compose.material3.DividerKt.class, "HorizontalDivider-9IZ8Weo");

    /** material3 HorizontalDivider(modifier, thickness, color) with the decompiled code's masks. */
    public static void e(androidx.compose.ui.Modifier modifier, float thickness, long color, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        LibraryCalls.call(DIVIDER, Modifier2.unwrap(modifier), thickness, color, ComposerImpl.real(composer), changed, defaults);
    }
}
