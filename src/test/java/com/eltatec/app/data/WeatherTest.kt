package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import com.eltatec.app.ui.components.PrecipitationType
import com.eltatec.app.ui.components.WeatherEffectKt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules that the weather rests on: a WMO code's emoji and precipitation, and the rain limit. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    @Test
    fun aCodeGivesItsEmojiByDayOrNightAndItsPrecipitation() {
        assertEquals("\u2600\ufe0f", WeatherProviderKt.wmoToEmoji(0, true))
        assertEquals("\ud83c\udf19", WeatherProviderKt.wmoToEmoji(1, false))
        assertEquals("\u26c5", WeatherProviderKt.wmoToEmoji(2, false))
        assertEquals("\ud83c\udf2b\ufe0f", WeatherProviderKt.wmoToEmoji(48, true))
        assertEquals("\ud83c\udf27\ufe0f", 63.wmoToEmoji(true))
        assertEquals("\u2744\ufe0f", WeatherProviderKt.wmoToEmoji(73, true))
        // Codes between the ranges fall back to the sun behind a cloud, and fall as nothing.
        assertEquals("\ud83c\udf24\ufe0f", WeatherProviderKt.wmoToEmoji(68, true))
        val fall = listOf(null, 50, 51, 67, 68, 71, 77, 80, 83, 86, 95, 99, 100).map { WeatherEffectKt.precipitationTypeFor(it) }
        val (rain, snow) = PrecipitationType.RAIN to PrecipitationType.SNOW
        assertEquals(listOf(null, null, rain, rain, null, snow, snow, rain, null, snow, rain, rain, null), fall)
    }

    @Test
    fun wetWeatherLowersTheLimitsOf80AndMore() {
        assertEquals(listOf(110, 100, 80, 80, 70, 50),
            listOf(130, 110, 100, 90, 80, 50).map { RoadContextProvider.rainAdjustedLimit(it) })
        // Codes 51 to 99, snow and storms included, count as wet for the engine and the road data.
        val engine = EltaTecManager()
        val road = RoadContextProvider(RuntimeEnvironment.getApplication())
        val collector = WeatherStateCollector(engine, road)
        runBlocking { collector.emit(WeatherState(50, "", 10, 5)) }
        assertFalse(engine.state.value.isRaining || road.isRaining)
        runBlocking { collector.emit(WeatherState(73, "\u2744\ufe0f", -2, 20)) }
        assertTrue(engine.state.value.isRaining && road.isRaining)
        assertEquals(-2, engine.state.value.weatherTempC)
    }
}
