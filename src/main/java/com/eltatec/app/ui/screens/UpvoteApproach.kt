package com.eltatec.app.ui.screens

import com.eltatec.app.data.community.CommunityProximityEngine
import com.eltatec.app.data.community.CommunityRepository

/** Voto positivo sobre el reporte que se aproxima. */
internal suspend fun upvoteApproach(
    repo: CommunityRepository,
    pending: CommunityProximityEngine.PendingApproach
) {
    // true records a positive vote on the report's local id.
    repo.voteOnReport(pending.reportLocalId, true)
}
