package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/** R8-merged: updateChangedFlags and Spacer. */
public final class fs0 {
    private fs0() {
    }

    public static int C(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void e(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(Modifier2.unwrap(modifier), ComposerImpl.real(composer), 0);
    }

    public static void z(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
