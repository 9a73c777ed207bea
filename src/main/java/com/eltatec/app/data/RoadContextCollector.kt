/*
 * Flattens each road context into the engine's road-context update and adds the toll distance,
 * which is read from the provider when the context is emitted. When there is no alert, every
 * alert-derived argument is null.
 */
package com.eltatec.app.data

import com.eltatec.app.engine.EltaTecManager
import com.eltatec.app.engine.RoadAlertState
import kotlinx.coroutines.flow.FlowCollector

internal class RoadContextCollector(
    private val road: RoadContextProvider,
    private val engine: EltaTecManager,
) : FlowCollector<RoadContext> {
    override suspend fun emit(value: RoadContext) {
        val speedAlert = value.alert
        // The alert key joins kind, label and place name with colons, and the place is empty when
        // absent.
        engine.updateRoadContext(value.speedLimitKmh,
            speedAlert?.kind?.toRenderKind(), speedAlert?.label, speedAlert?.distanceM,
            speedAlert?.limitKmh, speedAlert?.let { "${it.kind}:${it.label}:${it.placeName ?: ""}" },
            value.currentRoadName, value.locality, value.country, value.isTollRoad, value.tollOperator,
            road.getCurrentTollDistanceKm(),
            value.isHighway, speedAlert?.placeName, value.countryCode, value.currentDestinations,
            value.currentDestinationRefs, value.currentTurnLanes, value.nextJunction)
    }
}

/**
 * Kinds are matched by constant name, so a kind with no same-named RoadAlertState constant makes
 * valueOf throw.
 */
internal fun RoadAlert.Kind.toRenderKind(): RoadAlertState.Kind = RoadAlertState.Kind.valueOf(name)
