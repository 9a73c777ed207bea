package unnamed;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;

/** material3 ScaffoldKt, specialised by R8. */
public final class zn0 {
    private static final MethodHandle SCAFFOLD = LibraryCalls.find(ScaffoldKt.class, "Scaffold-TvnljyQ");

    private zn0() {
    }

    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
     * containerColor, contentColor, contentWindowInsets, content); R8 dropped the $default mask,
     * which is always modifier, bottomBar, snackbarHost, fab, fabPosition, contentColor and insets.
     */
    public static void b(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab, int fabPosition,
            long containerColor, long contentColor, Object windowInsets, Object content, Composer composer, int changed) {
        LibraryCalls.call(SCAFFOLD, Modifier2.unwrap(modifier), topBar, bottomBar, snackbarHost, fab,
                fabPosition, containerColor, contentColor, windowInsets, content,
                ComposerImpl.real(composer), changed, 445);
    }
}
