package com.eltatec.app.data.voice

import android.content.Context
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.ReportType
import unnamed.AngleMath

internal suspend fun reportCommunity(
    context: Context,
    type: ReportType,
    lat: Double,
    lon: Double
): Long? =
    // The id of the report kept, else null: the community is off, or the failure is logged with
    // the report's wire id.
    runCatching {
        CommunityRepository.get(context.applicationContext).createReport(type, lat, lon)
    }.onFailure {
        AngleMath.logConcat(
            "report ",
            type.wireId,
            " failed: ",
            it.message,
            "VoiceIntent"
        )
    }.getOrNull()
