package com.eltatec.app

/** The demo counts as running while either of the two source flags is set. */
internal class DemoRunningCombiner {
    /**
     * False only when both source flags are false.
     */
    suspend operator fun invoke(a: Boolean, b: Boolean): Boolean =
        a || b
}
