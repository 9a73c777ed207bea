package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddRoadKt;

/** Icon holder under an R8 name: material icons getter (missing road). */
public final class RoadGapIcons {

    private RoadGapIcons() {
    }

    public static ImageVector missingRoadIcon() {
        return ImageVector.of(AddRoadKt.getAddRoad(Icons.Filled.INSTANCE));
    }
}
