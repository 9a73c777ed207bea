/*
 * Gives Kotlin callers extension and top-level forms of the cursor and ContentValues conversions,
 * the tile helpers and the category catalogue. Each one forwards a single call to CommunityDaoKt,
 * CommunityTileKt or CommunityCategoriesKt and adds nothing.
 */
package com.eltatec.app.data.community

import android.content.ContentValues
import android.database.Cursor

// Kotlin forms of the Java facades CommunityDaoKt and CommunityTileKt, for the Kotlin callers.

internal fun Cursor.toReport(): CommunityReport? = CommunityDaoKt.toReport(this)
internal fun Cursor.toPoiState(): CommunityPoiState? = CommunityDaoKt.toPoiState(this)
internal fun Cursor.toVote(): CommunityVote = CommunityDaoKt.toVote(this)
internal fun Cursor.toOutbound(): OutboundItem = CommunityDaoKt.toOutbound(this)
/**
 * All four toContentValues forms call the same CommunityDaoKt member name, and the overload is
 * chosen by the argument's type.
 */
internal fun CommunityReport.toContentValues(): ContentValues = CommunityDaoKt.`access$toContentValues`(this)
internal fun CommunityPoiState.toContentValues(): ContentValues = CommunityDaoKt.`access$toContentValues`(this)
internal fun CommunityVote.toContentValues(): ContentValues = CommunityDaoKt.`access$toContentValues`(this)
internal fun OutboundItem.toContentValues(): ContentValues = CommunityDaoKt.`access$toContentValues`(this)

/**
 * CommunityTileKt.communityTileFor yields the packed value, which box_impl wraps as a
 * CommunityTile; neighbours and bounds pass tile.packed back the other way.
 */
fun communityTileFor(lat: Double, lon: Double): CommunityTile = CommunityTile.box_impl(CommunityTileKt.communityTileFor(lat, lon))
fun neighbours(tile: CommunityTile): List<CommunityTile> = CommunityTileKt.neighbours_OytMoAY(tile.packed)
fun bounds(tile: CommunityTile): CommunityTileBounds = CommunityTileKt.bounds_OytMoAY(tile.packed)

// Kotlin forms of CommunityCategoriesKt's catalogue, for the Kotlin modals.

val COMMUNITY_CATEGORIES: List<CommunityCategory> get() = CommunityCategoriesKt.getCOMMUNITY_CATEGORIES()
fun categoryItemFor(type: ReportType): CommunityCategoryItem.Report? = CommunityCategoriesKt.categoryItemFor(type)
