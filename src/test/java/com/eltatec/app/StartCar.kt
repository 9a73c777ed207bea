package com.eltatec.app

import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The car's start command (README, "Start"), not a test: with the backend stand-in running, opens
 * the app on the phone, connects the head unit stand-in ([HeadUnit]), drives a fix through the
 * location stand-in, prints what the car screen's template shows and saves what its surface draws
 * in target/start/car-surface.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.eltatec.app"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCar {
    @Test
    fun start() = BackendStub().use {
        val app = RuntimeEnvironment.getApplication()
        AppSettings.setOnboardingCompleted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            ComposeTree.allowAsked(activity)
            HeadUnit(app).use { car ->
                println("start: the session started ${shadowOf(app).peekNextStartedService()?.component?.className}")
                shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = 48.85; longitude = 2.35; speed = 25f; bearing = 60f; accuracy = 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = 100_000_000_000L
                })
                Thread.sleep(300)
                ComposeTree.settle()
                println("start: the car screen's template shows \"${car.shown.title}\" ${car.shown.text ?: ""}")
                val file = File("target/start", "car-surface.png").absoluteFile
                file.parentFile.mkdirs()
                file.outputStream().use { car.display.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("start: saved $file")
            }
        }
    }
}
