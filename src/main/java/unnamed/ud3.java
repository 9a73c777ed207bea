package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WaterDropKt;

/** An R8-merged icon getter: c() the rain badge of the speed-limit sign. */
public final class ud3 {
    private ud3() {
    }

    public static da1 c() {
        return da1.of(WaterDropKt.getWaterDrop(Icons.Filled.INSTANCE));
    }
}
