package com.eltatec.app.data

import android.app.Application
import android.speech.tts.TextToSpeech
import com.eltatec.app.audio.AlertSoundManager
import com.eltatec.app.data.vehicle.EnergyAutonomyEngine
import com.eltatec.app.data.vehicle.FuelKind
import com.eltatec.app.data.vehicle.VehicleEnergyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

/** The range that EnergyAutonomyEngine gives the declared vehicle, and its low-energy alerts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnergyAutonomyTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val engine = EnergyAutonomyEngine.INSTANCE

    @Before
    fun settings() {
        AppSettings.init(app)
        AppSettings.setLanguage(AppSettings.Language.EN)
    }

    /** The store as the app finds it at a start with these levels kept. */
    private fun started(kind: String, litersEst: Float? = null, socPct: Float? = null) {
        app.getSharedPreferences("vehicle_energy", 0).edit().clear()
            .putString("kind", kind).putFloat("tank_l", 40f).putFloat("cons_l100", 5f)
            .putFloat("battery_kwh", 50f).putFloat("cons_kwh100", 20f).apply {
                litersEst?.let { putFloat("liters_est", it) }
                socPct?.let { putFloat("soc_pct", it) }
            }.commit()
        VehicleEnergyStore.init(app)
    }

    @Test
    fun rangeIsTheLevelOverTheDeclaredConsumptionOfTheKind() {
        started("gasoline")
        assertNull(engine.estimatedRangeKm())
        // A picked petrol trim: its 42 L tank starts full, at 5.4 L/100 km.
        VehicleEnergyStore.setTankCapacityL(42f)
        VehicleEnergyStore.setConsLitersPer100(5.4f)
        assertEquals(777.8f, engine.estimatedRangeKm()!!, 0.1f)
        VehicleEnergyStore.consumeDistance(100f)
        assertEquals(677.8f, engine.estimatedRangeKm()!!, 0.1f)
        assertEquals(87.1f, engine.estimatedRemainingPercent()!!, 0.1f)
        // A plug-in hybrid adds its battery's range (95 % of 10 kWh at 20 kWh/100 km); a BEV has only that.
        VehicleEnergyStore.setKind(FuelKind.PHEV)
        VehicleEnergyStore.setBatteryCapacityKwh(10f)
        VehicleEnergyStore.setConsKwhPer100(20f)
        assertEquals(677.8f + 47.5f, engine.estimatedRangeKm()!!, 0.1f)
        VehicleEnergyStore.setKind(FuelKind.BEV)
        assertEquals(47.5f, engine.estimatedRangeKm()!!, 0.01f)
        // No consumption gives no range rather than a division by zero.
        VehicleEnergyStore.setConsKwhPer100(0f)
        assertNull(engine.estimatedRangeKm())
    }

    @Test
    fun lowEnergyIsSpokenOnceBelowItsThresholdUntilTheLevelRecovers() {
        AppSettings.setAlertVoiceEnabled(true)
        AlertSoundManager().attachContext(app)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        fun check(kind: String, litersEst: Float? = null, socPct: Float? = null) {
            started(kind, litersEst, socPct)
            engine.maybeFireLowEnergyAlert()
        }
        check("gasoline", litersEst = 40f) // a full tank clears an earlier alert
        check("gasoline", litersEst = 6.2f) // 15.5 % of 40 L: no alert yet
        VehicleEnergyStore.consumeDistance(10f) // 5.7 L: under 15 %
        engine.maybeFireLowEnergyAlert()
        assertEquals(listOf("Careful, about 5.7L and ${engine.estimatedRangeKm()!!.toInt()}km left. Time to refuel."), tts.spokenTextList)
        check("gasoline", litersEst = 8f) // 20 %: not recovered enough to alert again
        check("gasoline", litersEst = 5f)
        assertEquals(1, tts.spokenTextList.size)
        check("gasoline", litersEst = 10f) // 25 %: recovered
        check("gasoline", litersEst = 5f)
        assertEquals(2, tts.spokenTextList.size)
        // A battery alerts under 20 %.
        check("bev", socPct = 50f)
        check("bev", socPct = 21f)
        check("bev", socPct = 19f)
        assertEquals("Careful, battery at 19%, about ${engine.estimatedRangeKm()!!.toInt()}km left. Time to charge.", tts.spokenTextList.last())
        assertEquals(3, tts.spokenTextList.size)
    }
}
