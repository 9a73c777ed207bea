package com.eltatec.app

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.BackendStub
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.net.InetAddress

/** The watch install as a user meets it, with the watch's wireless debugging stood in by stubs/adbd.py. */
@RunWith(RobolectricTestRunner::class)
class WatchInstallTest {
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, check: () -> Boolean) {
        val until = System.nanoTime() + 60_000_000_000L
        while (!check()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < until)
            Thread.sleep(20)
            ComposeTree.settle(32)
        }
    }

    @Test
    fun installOnTheWatchFromSettingsPutsTheAppOnTheWatchFoundOnTheNetwork() = BackendStub("adbd.py", "eltatec.adbd").use { watch ->
        ShadowChoreographer.setPaused(true)
        AppSettings.setOnboardingCompleted(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            ComposeTree.settle()
            ComposeTree.click(activity, AppSettings.label("more_actions"))
            ComposeTree.click(activity, AppSettings.label("settings"))
            // The last categories are further down the list, and the category opens where it was scrolled.
            ComposeTree.scroll(activity, 2_000f)
            ComposeTree.click(activity, AppSettings.label("settings_cat_watch"))
            ComposeTree.scroll(activity, -2_000f)
            // A first install's PC step goes out by mail.
            ComposeTree.click(activity, AppSettings.label("watch_first_install_btn"))
            ComposeTree.click(activity, AppSettings.label("watch_first_install_send_email"))
            val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(AppSettings.label("watch_first_install_title"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
            // No watch is paired through Play services here: the install goes over Wi-Fi.
            ComposeTree.click(activity, AppSettings.label("watch_install_btn"))

            // The network announces the watch's wireless debugging, as mDNS does, and resolves it.
            val nsd = shadowOf(activity.getSystemService(NsdManager::class.java))
            val type = "_adb-tls-connect._tcp"
            waitFor("the discovery") { !nsd.getDiscoveryListeners(type).isNullOrEmpty() }
            val service = NsdServiceInfo().apply { serviceName = "adb-watch"; serviceType = type }
            nsd.getDiscoveryListeners(type)!!.forEach { it.onServiceFound(service) }
            val resolved = NsdServiceInfo().apply {
                serviceName = "adb-watch"
                serviceType = type
                port = watch.port
                hostAddresses = listOf(InetAddress.getByName("127.0.0.1"))
            }
            nsd.getServiceInfoCallbacks(service)!!.forEach { it.onServiceUpdated(resolved) }
            waitFor("the watch in the list") { "adb-watch" in ComposeTree.texts(activity) }

            ComposeTree.click(activity, "adb-watch")
            // Its log shows below the address, at the end of the dialog.
            waitFor("the install's end") { ComposeTree.scroll(activity, 2_000f); ComposeTree.texts(activity).any { "pm install returned" in it } }
            assertTrue(ComposeTree.texts(activity).any { it.endsWith("Companion installed on watch") })
            // The watch trusted the phone's key (its "Allow") and keeps the APK the app ships.
            assertTrue(File(watch.dir, "adb_keys").readText().endsWith("user@eltatec\n"))
            assertArrayEquals(activity.assets.open("wear_app.apk").readBytes(), File(watch.dir, "installed/1.apk").readBytes())
        }
        ComposeTree.settle()
    }
}
