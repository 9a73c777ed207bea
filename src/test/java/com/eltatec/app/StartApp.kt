package com.eltatec.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README, "Start"), not a test: with the backend stand-in running, opens the
 * app under Robolectric as a user does from the launcher and saves what the screen shows in
 * target/start/: the first start, the main screen after Skip, and its drawer opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() = BackendStub().use {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(MainActivity::class.java, launch).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            save(activity, "1-first-start.png")
            ComposeTree.click(activity, AppSettings.label("onboarding_skip"))
            save(activity, "2-main-screen.png")
            ComposeTree.click(activity, AppSettings.label("more_actions"))
            save(activity, "3-drawer.png")
        }
    }

    private fun save(activity: MainActivity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start", name).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: saved $file")
    }
}
