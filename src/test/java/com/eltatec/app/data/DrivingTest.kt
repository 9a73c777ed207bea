package com.eltatec.app.data

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.eltatec.app"])
class DrivingTest {
    @Test
    fun clock() {
        val a = System.currentTimeMillis()
        val q = MissedTilesQueue()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        val b = ZZClock.now(); println("A2 " + (ZZClock.now() - a))
        val t = Thread { println("THREAD " + (System.currentTimeMillis() - a)) }; t.start(); t.join()
        println("DIFF " + (b - a))
    }
}
