/*
 * Clears the pending map-error form state, then files a map error report of the given type at the
 * given coordinates.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.ReportType

internal suspend fun submitMapErrorReport(
    context: Context,
    mapErrorType: ReportType,
    curLat: Double,
    curLon: Double,
    pendingMapErrorSubForm: MutableState<String?>,
    reportCaptureLatLon: MutableState<Pair<Double, Double>?>,
) {
    pendingMapErrorSubForm.value = null
    reportCaptureLatLon.value = null
    // At exactly (0.0, 0.0) no report is sent, though the form state is still cleared.
    if (curLat == 0.0 && curLon == 0.0) return
    val repo = CommunityRepository.get(context)
    repo.createReport(mapErrorType, curLat, curLon)
}
