/*
 * Static bridges to LazyColumn, Spacer, Result failure checks and changed-flag updates, each
 * turning app wrappers into library types before the call.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/** R8-merged: updateChangedFlags and Spacer. */
public final class fs0 {
    private fs0() {
    }

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, overscrollEffect, content); R8 dropped userScrollEnabled,
     * which the masks (in the library's layout) leave at its default.
     */
    public static void a(Modifier modifier, Object state, w92 contentPadding, Object verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, boolean reverseLayout, Object overscrollEffect, uz0 content,
            Composer composer, int changed, int defaults) {
        // The arguments are reordered to match the library signature and cast from Object.
        // contentPadding is read from its real field, and userScrollEnabled is passed as true.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(Modifier2.unwrap(modifier),
                (androidx.compose.foundation.lazy.LazyListState) state, contentPadding.real, reverseLayout,
                (androidx.compose.foundation.layout.Arrangement.Vertical) verticalArrangement,
                (androidx.compose.ui.Alignment.Horizontal) horizontalAlignment,
                (androidx.compose.foundation.gestures.FlingBehavior) flingBehavior, true,
                (androidx.compose.foundation.OverscrollEffect) overscrollEffect, scope -> {
                    // The app content gets the list scope, and its return value is dropped because
                    // the library's Function1 must return Unit.
                    content.invoke(scope);
                    return kotlin.Unit.INSTANCE;
                }, ComposerImpl.real(composer), changed, defaults);
    }

    public static int C(int flags) {
        // Returns the runtime's adjusted form of the given changed flags.
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void e(Composer composer, Modifier modifier) {
        // With changed at 0, the library checks the modifier for changes itself.
        SpacerKt.Spacer(Modifier2.unwrap(modifier), ComposerImpl.real(composer), 0);
    }

    public static void z(Object result) {
        // Throws the carried exception if result is a failed Result, and does nothing otherwise.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
