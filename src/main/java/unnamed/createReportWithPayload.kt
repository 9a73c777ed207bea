package unnamed

import android.content.Context
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.ReportType

internal suspend fun createReportWithPayload(
    context: Context,
    mapErrorType: ReportType,
    curLat: Double,
    curLon: Double,
    payload: String,
) {
    val repo = CommunityRepository.get(context)
    // Passed by name as extraJson; submitMapErrorReport leaves it out and uses its default.
    repo.createReport(mapErrorType, curLat, curLon, extraJson = payload)
}
