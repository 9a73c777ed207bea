/*
 * Checks that VehicleEnergyStore keeps the declared vehicle and its energy levels in the
 * vehicle_energy preferences, so a second init reads back what was set or consumed. One test sets
 * values through the store's setters. The other writes the preferences directly, then consumes
 * distance and checks that a PHEV drains its battery before its tank.
 */
package com.eltatec.app.data

import android.app.Application
import com.eltatec.app.data.vehicle.FuelKind
import com.eltatec.app.data.vehicle.VehicleEnergyConfig
import com.eltatec.app.data.vehicle.VehicleEnergyStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleEnergyStoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun declaredVehicleIsReadBackAfterRestart() {
        VehicleEnergyStore.init(app)
        VehicleEnergyStore.setKind(FuelKind.PHEV)
        VehicleEnergyStore.setTankCapacityL(40f)
        VehicleEnergyStore.setConsLitersPer100(5.5f)
        VehicleEnergyStore.setBatteryCapacityKwh(12f)
        VehicleEnergyStore.setConsKwhPer100(null)

        // The second init has to rebuild configFlow from what the setters stored.
        VehicleEnergyStore.init(app)

        // The null consumption per 100 km is kept as null, not turned into a number.
        assertEquals(VehicleEnergyConfig(FuelKind.PHEV, 40f, 5.5f, 12f, null), VehicleEnergyStore.configFlow.value)
    }

    @Test
    fun drivingDrainsThePluggableBatteryFirstThenTheTank() {
        // commit writes synchronously, so the init below already sees these values.
        app.getSharedPreferences("vehicle_energy", 0).edit()
            .putString("kind", "phev").putFloat("battery_kwh", 10f).putFloat("cons_kwh100", 20f)
            .putFloat("tank_l", 40f).putFloat("cons_l100", 5f)
            .putFloat("soc_pct", 10f).putFloat("liters_est", 30f).commit()
        VehicleEnergyStore.init(app)

        VehicleEnergyStore.consumeDistance(4f) // 0.8 kWh: 8 % of 10 kWh
        assertEquals(2f, VehicleEnergyStore.state.currentSocPercent!!, 0.001f)
        // After 4 km the battery holds 0.2 kWh. The 20 km need 4 kWh, so it reaches 0 and does not
        // go negative.
        VehicleEnergyStore.consumeDistance(20f) // battery empties, stops at 0
        // 100 km at 5 L/100 km is 5 L. The expected 25 L is 30 minus those 5 L, so the 20 km leg
        // that empties the battery takes nothing from the tank.
        VehicleEnergyStore.consumeDistance(100f) // then 5 L from the tank
        // Re-initializing before the asserts makes them check the levels as init reads them back.
        VehicleEnergyStore.init(app)

        assertEquals(0f, VehicleEnergyStore.state.currentSocPercent!!, 0.001f)
        assertEquals(25f, VehicleEnergyStore.state.currentLitersEst!!, 0.001f)
    }
}
