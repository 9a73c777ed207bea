/*
 * Returns the filled LocationOn, Check and Share material icons. Each call passes the library
 * getter's result through da1.of again to get the VectorIcon form the app uses.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;

/** Icons.Filled.LocationOn. */
public final class MaterialIcons {
    private MaterialIcons() {
    }

    public static VectorIcon location() {
        return da1.of(LocationOnKt.getLocationOn(Icons.Filled.INSTANCE));
    }

    public static VectorIcon okIcon() {
        return da1.of(androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE));
    }

    public static VectorIcon share() {
        return da1.of(androidx.compose.material.icons.filled.ShareKt.getShare(Icons.Filled.INSTANCE));
    }
}
