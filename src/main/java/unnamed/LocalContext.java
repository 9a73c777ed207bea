/*
 * Exposes the Android Configuration composition local under two field names, and both fields hold
 * the same object.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** LocalConfiguration (despite the name). */
public final class LocalContext {
    public static final ProvidableCompositionLocal<Configuration> localConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
    /**
     * An alias of localConfiguration rather than a second lookup, so either name reads the same
     * local.
     */
    public static final ProvidableCompositionLocal<Configuration> configuration = localConfiguration;

    private LocalContext() {
    }
}
