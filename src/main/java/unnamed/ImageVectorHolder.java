package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MapKt;

/** Icon holder under an R8 name: material icons caches filled by their callers, and the map getter. */
public final class ImageVectorHolder {
    public static ImageVector noMeetingRoom;
    public static ImageVector hotel;

    private ImageVectorHolder() {
    }

    public static ImageVector mapIcon() {
        return ImageVector.of(MapKt.getMap(Icons.Filled.INSTANCE));
    }
}
