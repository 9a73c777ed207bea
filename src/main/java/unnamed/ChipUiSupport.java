/*
 * Holds two unrelated helpers: the charging battery icon as a VectorIcon and a padding modifier.
 */
package unnamed;

/** R8-merged holder: the battery icon getter and foundation-layout padding(horizontal, vertical). */
public final class ChipUiSupport {
    private ChipUiSupport() {
    }

    /** Icons.Filled.BatteryChargingFull. */
    public static VectorIcon batteryIcon() {
        return da1.of(androidx.compose.material.icons.filled.BatteryChargingFullKt.getBatteryChargingFull(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static Modifier2 padding(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        // Delegates to DpModifiers.padding, passing horizontal before vertical exactly as
        // received.
        return DpModifiers.padding(modifier, horizontal, vertical);
    }
}
