package unnamed;

import java.util.Map;

/** kotlin.collections.MapsKt.mapOf(vararg pairs) under another name (see MapUtils). */
public final class MapUtil {
    private MapUtil() {
    }

    public static Map mapOf(GearRpm... pairs) {
        return MapUtils.ofPairs(pairs);
    }
}
