package unnamed

/** kotlin.coroutines.intrinsics.CoroutineSingletons: COROUTINE_SUSPENDED is the runtime's own marker. */
object sa0 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
