package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloudKt;

/** Icon holder under an R8 name: material icons getter (fog). */
public final class FogIcons {

    private FogIcons() {
    }

    public static ImageVector fogIcon() {
        return ImageVector.of(CloudKt.getCloud(Icons.Filled.INSTANCE));
    }
}
