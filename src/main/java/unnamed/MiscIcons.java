package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ParkKt;

/** Icon holder under an R8 name: material icons cache filled by its caller, and the nature getter. */
public final class MiscIcons {
    public static ImageVector localHospital;

    private MiscIcons() {
    }

    public static ImageVector natureIcon() {
        return ImageVector.of(ParkKt.getPark(Icons.Filled.INSTANCE));
    }
}
