package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Adapter: kotlin.enums.EnumEntriesKt and kotlinx.coroutines.SupervisorJob. */
public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    public static Job createJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
