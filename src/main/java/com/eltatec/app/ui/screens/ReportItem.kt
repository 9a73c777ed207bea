/*
 * Files a community report of the given item's report type at the caller's current latitude and
 * longitude through the repository.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import com.eltatec.app.data.community.CommunityCategoryItem
import com.eltatec.app.data.community.CommunityRepository
import com.eltatec.app.data.community.ReportType

suspend fun reportItem(context: Context, item: CommunityCategoryItem, curLat: Double, curLon: Double) {
    val repository = CommunityRepository.get(context)
    // The item must be a CommunityCategoryItem.Report, because any other subtype makes this cast
    // throw ClassCastException.
    val type: ReportType = (item as CommunityCategoryItem.Report).type
    // The remaining report parameters keep their defaults
    repository.createReport(type, curLat, curLon)
}
