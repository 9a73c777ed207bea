package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda as the app's hand-written suspend lambdas extend
 * it: create() makes the running copy, invokeSuspend() runs its state machine, and each resume
 * runs it again and hands its result to the completion once it no longer suspends.
 */
abstract class c53(@Suppress("UNUSED_PARAMETER") arity: Int, private val completion: f90?) : f90 {
    abstract fun create(value: Any?, completion: f90): f90

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (t: Throwable) {
            completion!!.resumeWith(Result.failure(t))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
