package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WhatshotKt;

/** Icon holder under an R8 name: material icons getter (smoke). */
public final class ImageVectorCache {

    private ImageVectorCache() {
    }

    public static ImageVector smokeIcon() {
        return ImageVector.of(WhatshotKt.getWhatshot(Icons.Filled.INSTANCE));
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector2 rvHookup;
}
