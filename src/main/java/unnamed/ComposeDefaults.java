package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AirKt;

/** Icon holder under an R8 name: material icons getter (wind). */
public final class ComposeDefaults {

    private ComposeDefaults() {
    }

    public static ImageVector windIcon() {
        return ImageVector.of(AirKt.getAir(Icons.Filled.INSTANCE));
    }
}
