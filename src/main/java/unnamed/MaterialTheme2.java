/*
 * Applies the material3 theme with an app colour scheme converted through toColorScheme, and
 * adapts the content lambda before handing it on.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

/** material3 MaterialTheme. */
public final class MaterialTheme2 {
    private MaterialTheme2() {
    }

    /** MaterialTheme with the given scheme; null shapes or typography keep the defaults. */
    public static void materialTheme(ColorScheme2 colorScheme, Shapes shapes, Typography typography,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        // The defaults mask is built from the nulls, with bit 2 for shapes and bit 4 for
        // typography: null shapes with a given typography gives 2, and both null gives 6.
        MaterialThemeKt.MaterialTheme(colorScheme.toColorScheme(), shapes, typography,
                (kotlin.jvm.functions.Function2) ComposableLambdaHolder.adapt(content), ComposerImpl.real(composer), changed,
                (shapes == null ? 2 : 0) | (typography == null ? 4 : 0));
    }
}
