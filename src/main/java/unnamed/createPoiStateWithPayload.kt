/*
 * Records a POI state of the given type at the given coordinates, handing the caller's payload
 * string to the community repository.
 */
package unnamed

import android.content.Context
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.PoiStateType

internal suspend fun createPoiStateWithPayload(
    context: Context,
    poiType: PoiStateType,
    curLat: Double,
    curLon: Double,
    payload: String,
) {
    val repo = CommunityRepository.get(context)
    repo.createPoiState(poiType, curLat, curLon, payload)
}
