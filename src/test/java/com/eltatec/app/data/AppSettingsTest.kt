/*
 * Checks AppSettings against the eltatec_settings shared preferences. The tests cover what init
 * reads back from saved values and how labels fall back across languages. They also check that a
 * setter updates the field, its flow and the stored preference together.
 */
package com.eltatec.app.data

import android.app.Application
import android.content.Context
import com.eltatec.app.data.AppSettings.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read sees the file as it stands after the edits below.
     */
    private val prefs get() = context.getSharedPreferences("eltatec_settings", Context.MODE_PRIVATE)

    @Test
    fun initReadsBackWhatAnEarlierRunSaved() {
        // A first start takes the phone's units (Robolectric's phone is en-US), a saved unit is kept.
        AppSettings.init(context)
        assertEquals(AppSettings.UnitSystem.IMPERIAL, AppSettings.unitSystem)
        // clear() drops what the first start saved, so the next init reads only the values written
        // here.
        prefs.edit().clear()
            .putString("unit_system", "METRIC")
            .putString("vehicle_type", "TRUCK")
            .putString("language", "DE")
            .putBoolean("show_toll", false)
            .putInt("cache_size_limit_mb", 5)
            .putString("routing_preference", "AVOID_BOTH")
            .putString("theme_mode", "NIGHT").putBoolean("dark_mode", true)
            .putFloat("active_dest_lat", 48.85f).putFloat("active_dest_lon", 2.35f)
            .putString("active_dest_label", "Paris")
            .putString("waypoints", """[{"lat":48.0,"lon":2.0,"label":"Etampes"},{"label":"no position"}]""")
            .putString("preferred_fuels", " E10, ,DIESEL_B7,E10")
            .commit()

        // The second init must replace the values the first one set.
        AppSettings.init(context)

        assertEquals(AppSettings.VehicleType.TRUCK, AppSettings.vehicleTypeFlow.value)
        assertEquals(AppSettings.UnitSystem.METRIC, AppSettings.unitSystem)
        assertEquals(Language.DE, AppSettings.language)
        assertFalse(AppSettings.showTollFlow.value)
        // A saved cache limit of 5 MB reads back as 10.
        assertEquals(10, AppSettings.cacheSizeLimitMb)
        // AVOID_BOTH reads back as the fastest mode with both motorways and tolls excluded.
        assertEquals(AppSettings.RoutingMode.FASTEST, AppSettings.routingMode)
        assertTrue(AppSettings.routeExcludeMotorway && AppSettings.routeExcludeToll)
        // theme_mode NIGHT together with dark_mode true reads back as DARK.
        assertEquals(AppSettings.ThemeMode.DARK, AppSettings.themeModeFlow.value)
        assertTrue(AppSettings.hasActiveDestinationFlow.value)
        assertEquals("Paris", AppSettings.destinationLabel)
        // The second waypoint has no position and is dropped.
        assertEquals(listOf(AppSettings.Waypoint(48.0, 2.0, "Etampes")), AppSettings.waypointsFlow.value)
        // Fuel ids are trimmed, blank entries dropped and duplicates merged.
        assertEquals(setOf("E10", "DIESEL_B7"), AppSettings.preferredFuels)
    }

    @Test
    fun labelFallsBackFromLanguageToFrenchToEnglishToKey() {
        AppSettings.init(context)
        AppSettings.setLanguage(Language.FR)
        assertEquals("Langue", AppSettings.label("language"))
        AppSettings.setLanguage(Language.BR)
        // BR has no text of its own for this key and shows the French one.
        assertEquals("Langue", AppSettings.label("language"))
        AppSettings.setLanguage(Language.DE)
        // DE shows the English text.
        assertEquals("Language", AppSettings.label("language"))
        // An unknown key comes back unchanged from label, while labelOrBlank gives an empty
        // string.
        assertEquals("no_such_key", AppSettings.label("no_such_key"))
        assertEquals("", AppSettings.labelOrBlank("no_such_key"))
    }

    @Test
    fun setterKeepsValueFlowAndSavedPrefInStep() {
        AppSettings.init(context)
        for (on in listOf(false, true)) {
            AppSettings.setShowSpeedGraph(on)
            assertEquals(on, AppSettings.showSpeedGraph)
            assertEquals(on, AppSettings.showSpeedGraphFlow.value)
            // The default is the opposite of on, so this check fails unless the value was really
            // written.
            assertEquals(on, prefs.getBoolean("show_speed_graph", !on))
        }
    }
}
