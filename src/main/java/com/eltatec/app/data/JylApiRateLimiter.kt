package com.eltatec.app.data

import java.util.concurrent.atomic.AtomicIntegerArray
import kotlin.jvm.Volatile
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Global rate limiter for JYL API calls.
 * Ensures minimum 500ms between consecutive API requests.
 *
 * Usage:
 *   JylApiRateLimiter.awaitSlot(JylApiRateLimiter.Priority.INTERACTIVE)
 */
object JylApiRateLimiter {
    /**
     * Declaration order sets precedence, because a caller yields while any lower ordinal has
     * waiters.
     */
    enum class Priority {
        LIVE,
        INTERACTIVE,
        PREFETCH,
        BACKGROUND,
        BULK
    }

    private const val MIN_INTERVAL_MS = 500L
    private const val PRIORITY_YIELD_MS = 50L

    private val mutex = Mutex()
    private val syncLock = Any()
    @Volatile private var lastSentMs = 0L
    private val pendingByPriority = AtomicIntegerArray(Priority.values().size)

    /**
     * Suspend until it's safe to fire an API request (respects the 500ms throttle).
     * Lower priorities yield to higher ones.
     */
    suspend fun awaitSlot(priority: Priority = Priority.BACKGROUND) {
        val ownIndex = priority.ordinal
        // The waiter is counted before the loop and released in finally, so lower priorities see
        // it until it returns or is cancelled.
        pendingByPriority.incrementAndGet(ownIndex)
        try {
            while (true) {
                val shouldYield = mutex.withLock {
                    val higherPriorityPending = (0 until ownIndex).any { pendingByPriority.get(it) > 0 }
                    if (!higherPriorityPending) {
                        val waitMs = reserveSlot()
                        if (waitMs > 0) {
                            // This sleep holds the mutex, so concurrent callers queue behind it.
                            // For example, 200 ms since the last send means a 300 ms wait.
                            delay(waitMs)
                        }
                        false
                    } else {
                        true
                    }
                }
                if (!shouldYield) return
                // The wait happens outside the lock so that higher-priority callers can take the
                // slot.
                delay(PRIORITY_YIELD_MS)
            }
        } finally {
            pendingByPriority.decrementAndGet(ownIndex)
        }
    }

    /** Blocking variant of the 500ms throttle; ignores priorities. */
    fun awaitSlotBlocking() {
        val waitMs = reserveSlot()
        if (waitMs > 0) {
            try {
                Thread.sleep(waitMs)
            } catch (_: InterruptedException) {
                // The interrupt flag is restored, but the slot is still stamped and the caller
                // proceeds early.
                Thread.currentThread().interrupt()
            }
        }
    }

    /** Stamps the next send time under one lock and returns how long to wait for it. */
    private fun reserveSlot(): Long = synchronized(syncLock) {
        val now = System.currentTimeMillis()
        val sendAt = maxOf(now, lastSentMs + MIN_INTERVAL_MS)
        lastSentMs = sendAt
        sendAt - now
    }
}
