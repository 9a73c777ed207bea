/*
 * Gathers static helpers. Four methods each return EnumEntries2.of for an enum's values, one makes
 * a supervisor job, and two fetch filled material icons as ImageVector.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Adapter: kotlin.enums.EnumEntriesKt and kotlinx.coroutines.SupervisorJob. */
public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    public static Job createJob() {
        // Makes a supervisor job with no parent, so a failing child cancels neither the job nor
        // its other children.
        return SupervisorKt.SupervisorJob(null);
    }

    public static <E extends Enum<E>> EnumEntries2<E> of(E[] values) {
        return EnumEntries2.of(values);
    }

    public static <E extends Enum<E>> EnumEntries2<E> entriesOf(E[] values) {
        return EnumEntries2.of(values);
    }

    /** Traffic (a material icon getter that R8 moved here). */
    public static ImageVector brokenLightIcon() {
        // The icon comes from the library's Icons.Filled getter and is wrapped with
        // ImageVector.of.
        return ImageVector.of(androidx.compose.material.icons.filled.TrafficKt.getTraffic(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static <E extends Enum<E>> EnumEntries2<E> enumEntries(E[] values) {
        return EnumEntries2.of(values);
    }

    public static <E extends Enum<E>> EnumEntries2<E> create(E[] values) {
        return EnumEntries2.of(values);
    }

    /** LocalShipping (a material icon getter that R8 moved here). */
    public static ImageVector truckIcon() {
        return ImageVector.of(androidx.compose.material.icons.filled.LocalShippingKt.getLocalShipping(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
