package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class WeatherIcons {
    private WeatherIcons() {
    }

    /** Icons.Filled.WaterDrop. */
    public static VectorIcon rain() {
        return da1.of(androidx.compose.material.icons.filled.WaterDropKt.getWaterDrop(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
