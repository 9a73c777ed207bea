/*
 * Looks up two filled material icons, power off and local parking, and wraps each in an
 * ImageVector. Nothing is cached here, so each call goes through the library getter and wraps its
 * result.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocalParkingKt;
import androidx.compose.material.icons.filled.PowerOffKt;

/** Icon holder under an R8 name: material icons getters (station states). */
public final class PlaceholderIcons {

    private PlaceholderIcons() {
    }

    public static ImageVector chargingOutIcon() {
        return ImageVector.of(PowerOffKt.getPowerOff(Icons.Filled.INSTANCE));
    }

    public static ImageVector parkingIcon() {
        return ImageVector.of(LocalParkingKt.getLocalParking(Icons.Filled.INSTANCE));
    }
}
