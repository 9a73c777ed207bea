package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** runtime RecomposeScopeImplKt and other statics that R8 merged. */
public final class RecomposeUtils {
    private RecomposeUtils() {
    }

    /** The $changed flags for a restarted call. */
    public static int C(int flags) {
        return updateChangedFlags(flags);
    }

    public static void e(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposables.spacer(composer, modifier);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** foundation-layout Spacer. */
    public static void Spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        CommonHelpers.spacer(composer, modifier);
    }

    /** foundation-layout Spacer (as Spacer). */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        CommonHelpers.spacer(composer, modifier);
    }

    /** Icons.Filled.Search (the vehicle picker's search field). */
    public static da1 leadingIcon() {
        return da1.of(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /**
     * foundation LazyColumn(modifier, content); R8 dropped reverseLayout, and mask 510 leaves all
     * but the modifier at their defaults. The content gets the list scope as a LazyListBuilder.
     */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding,
            Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled,
            Object overscrollEffect, Callback content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(Modifier2.unwrap(modifier), null, null, false, null, null, null,
                true, null, scope -> {
                    content.invoke(new LazyListBuilder(scope));
                    return kotlin.Unit.INSTANCE;
                }, ComposerImpl.real(composer), changed,
                defaults);
    }
}
