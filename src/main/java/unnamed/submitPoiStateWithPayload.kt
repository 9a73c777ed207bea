/*
 * Sends a POI state of the given type, position and payload string to the community repository for
 * this context.
 */
package unnamed

import android.content.Context
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.PoiStateType

internal suspend fun submitPoiStateWithPayload(
    context: Context,
    poiType: PoiStateType,
    curLat: Double,
    curLon: Double,
    payload: String,
) {
    val repo = CommunityRepository.get(context)
    repo.createPoiState(poiType, curLat, curLon, payload)
}
