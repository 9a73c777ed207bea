/*
 * Records a POI state of the item's type at the given coordinates, with an empty JSON payload.
 */
package unnamed

import android.content.Context
import com.eltatec.app.data.community.CommunityCategoryItem
import com.eltatec.app.data.community.CommunityRepository

internal suspend fun createPoiStateForItem(
    context: Context,
    item: CommunityCategoryItem,
    curLat: Double,
    curLon: Double,
) {
    val repo = CommunityRepository.get(context)
    // The item must be a Poi, or this cast throws.
    val type = (item as CommunityCategoryItem.Poi).type
    repo.createPoiState(type, curLat, curLon, "{}")
}
