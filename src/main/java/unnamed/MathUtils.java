package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** ui-unit TextUnitKt and kotlin.ranges helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** value.sp, as the bits of the TextUnit. */
    public static long getSp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** value.coerceIn(min, max). */
    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** value.coerceIn(min, max). */
    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** value.coerceIn(min, max). */
    public static float clamp(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector opacity;

    /** The cache of an inlined material icon (built by its first user). */
    public static ImageVector signpost;

    /** Campaign (a material icon getter that R8 moved here). */
    public static ImageVector protestIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.CampaignKt.getCampaign(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** Mic (a material icon getter that R8 moved here). */
    public static VectorIcon micIcon() {
        return da1.of(androidx.compose.material.icons.filled.MicKt.getMic(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** LocalGasStation (a material icon getter that R8 moved here). */
    public static ImageVector stationsIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.LocalGasStationKt.getLocalGasStation(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** value.sp, as the bits of the TextUnit. */
    public static long toSp(int value) {
        return getSp(value);
    }

    /** value.sp, as the bits of the TextUnit. */
    public static long sp(int value) {
        return getSp(value);
    }
}
