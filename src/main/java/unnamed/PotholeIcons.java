package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ReportKt;

/** Icon holder under an R8 name: material icons getter (potholes). */
public final class PotholeIcons {

    private PotholeIcons() {
    }

    public static ImageVector potholeIcon() {
        return ImageVector.of(ReportKt.getReport(Icons.Filled.INSTANCE));
    }
}
