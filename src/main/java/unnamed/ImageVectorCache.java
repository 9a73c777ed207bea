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
}
