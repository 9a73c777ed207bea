package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DirectionsKt;
import androidx.compose.material.icons.filled.TrafficKt;

/** Icon holder under an R8 name: material icons getters (report types). */
public final class RoutingIcons {

    private RoutingIcons() {
    }

    public static ImageVector trafficIcon() {
        return ImageVector.of(TrafficKt.getTraffic(Icons.Filled.INSTANCE));
    }

    public static ImageVector directionIcon() {
        return ImageVector.of(DirectionsKt.getDirections(Icons.Filled.INSTANCE));
    }
}
