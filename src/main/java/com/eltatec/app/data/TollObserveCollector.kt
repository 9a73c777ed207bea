/*
 * Feeds each non-null GPS fix to the toll detector, together with the current road's toll flag and
 * operator and a vehicle class derived from settings.
 */
package com.eltatec.app.data

import kotlinx.coroutines.flow.FlowCollector

internal class TollObserveCollector(
    private val road: RoadContextProvider,
    private val tollDetector: TollDetector,
) : FlowCollector<GpsSpeedProvider.Fix?> {
    override suspend fun emit(value: GpsSpeedProvider.Fix?) {
        value ?: return
        val ctx = road.context.value
        val vClass = when (AppSettings.vehicleType) {
            AppSettings.VehicleType.TRUCK           -> 3
            AppSettings.VehicleType.SEMI_TRAILER    -> 4
            AppSettings.VehicleType.MOTORCYCLE      -> 5
            AppSettings.VehicleType.CAMPER_VAN      -> 2
            AppSettings.VehicleType.PEDESTRIAN,
            AppSettings.VehicleType.BICYCLE         -> 1
            // A car is class 2 only above a custom height of 2.0, and an unset height counts as 0,
            // so null or 2.0 give 1 while 2.1 gives 2.
            AppSettings.VehicleType.CAR             ->
                if ((AppSettings.customVehicleHeightM ?: 0f) > 2.0f) 2 else 1
        }
        tollDetector.observe(value.lat, value.lon, ctx.isTollRoad, ctx.tollOperator, vClass)
    }
}
