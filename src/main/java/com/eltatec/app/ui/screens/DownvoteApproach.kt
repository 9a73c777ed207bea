package com.eltatec.app.ui.screens

import com.eltatec.app.data.community.CommunityProximityEngine
import com.eltatec.app.data.community.CommunityRepository

/** Voto negativo sobre el reporte que se aproxima. */
internal suspend fun downvoteApproach(
    repo: CommunityRepository,
    pending: CommunityProximityEngine.PendingApproach
) {
    // false records a negative vote on the same local report id.
    repo.voteOnReport(pending.reportLocalId, false)
}
