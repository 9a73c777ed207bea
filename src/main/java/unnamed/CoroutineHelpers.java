/*
 * Joins a job and a dispatcher into one context with plus. Elements on the right replace elements
 * on the left that have the same key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Adapter: the context of CoroutineScope(job + dispatcher). */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static CoroutineContext newScope(CoroutineContext job, CoroutineContext dispatcher) {
        return job.plus(dispatcher);
    }
}
