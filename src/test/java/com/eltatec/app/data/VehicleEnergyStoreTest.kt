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

        VehicleEnergyStore.init(app)

        assertEquals(VehicleEnergyConfig(FuelKind.PHEV, 40f, 5.5f, 12f, null), VehicleEnergyStore.configFlow.value)
    }
}
