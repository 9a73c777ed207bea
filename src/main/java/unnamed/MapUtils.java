/*
 * Turns GearRpm pairs into Kotlin Pairs and builds a Map with Kotlin's mapOf; when a key repeats,
 * the later pair replaces the earlier one.
 */
package unnamed;

import java.util.Map;

/** kotlin.collections.MapsKt.mapOf(vararg pairs) under another name. */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map ofPairs(GearRpm[] pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].toPair();
        }
        return kotlin.collections.MapsKt.mapOf(real);
    }
}
