/*
 * Defines the offline packs: fixed regions, plus a square around a position that is built on
 * demand, each bounded by a box. For a box, it lists the road tile ids on OsmTileCache's degree
 * grid and the slippy raster tiles at every pinned zoom. It then turns those tile counts into time
 * and size estimates from the per-tile averages below. Nothing is cached, so each function
 * rebuilds its tile lists from the box it is given.
 */
package com.eltatec.app.data

import com.eltatec.app.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

/** The regions offered as offline packs, their tile ranges and download estimates. */
object OfflineRegionCatalog {

    /** Map tiles are pinned from this zoom to [RASTER_MAX_ZOOM]. */
    const val RASTER_MIN_ZOOM = 8
    const val RASTER_MAX_ZOOM = 12
    // Average sizes and times of one road tile (Overpass) and one map tile (PNG).
    private const val OVERPASS_TILE_KB = 40
    private const val RASTER_TILE_KB = 20
    private const val OVERPASS_TILE_MS = 1500
    private const val RASTER_TILE_MS = 400

    private const val FR = "\uD83C\uDDEB\uD83C\uDDF7"

    val regions: List<OfflineRegion> = listOf(
        OfflineRegion("fr_bfc", "offline_region_fr_bfc", RegionBbox(46.15, 48.40, 2.85, 7.15), FR),
        OfflineRegion("fr_idf", "offline_region_fr_idf", RegionBbox(48.12, 49.24, 1.45, 3.56), FR, R.drawable.flag_idf),
        OfflineRegion("fr_bretagne", "offline_region_fr_bretagne", RegionBbox(47.27, 48.90, -5.15, -1.01), FR,
            R.drawable.flag_brittany),
        OfflineRegion("fr_corse", "offline_region_fr_corse", RegionBbox(41.33, 43.03, 8.53, 9.57), FR,
            R.drawable.flag_corsica),
        OfflineRegion("be", "offline_region_be", RegionBbox(49.49, 51.51, 2.54, 6.41), "\uD83C\uDDE7\uD83C\uDDEA"),
        OfflineRegion("lu", "offline_region_lu", RegionBbox(49.44, 50.19, 5.73, 6.53), "\uD83C\uDDF1\uD83C\uDDFA"),
        OfflineRegion("ch", "offline_region_ch", RegionBbox(45.81, 47.81, 5.95, 10.49), "\uD83C\uDDE8\uD83C\uDDED"),
    )

    /** The square of [radiusKm] around a fix, as the "around me" pack. */
    fun aroundMe(lat: Double, lon: Double, radiusKm: Int): OfflineRegion {
        val dLat = radiusKm / 111.32
        // The cosine is clamped to 0.01 so a fix near a pole cannot divide by zero; for example,
        // 10 km at latitude 0 gives dLat = dLon ≈ 0.0898.
        val dLon = radiusKm / (111.32 * cos(lat * PI / 180).coerceAtLeast(0.01))
        return OfflineRegion("around_me", "offline_around_me",
            RegionBbox(lat - dLat, lat + dLat, lon - dLon, lon + dLon), "\uD83D\uDCCD")
    }

    /** Ids of the road tiles (OsmTileCache's 0.02° grid) covering [bbox]. */
    fun overpassTiles(bbox: RegionBbox): List<String> {
        val step = OsmTileCache.TILE_STEP_DEG
        // The ranges are inclusive, so a box inside a single grid cell still yields one tile.
        val lats = floor(bbox.minLat / step).toInt()..floor(bbox.maxLat / step).toInt()
        val lons = floor(bbox.minLon / step).toInt()..floor(bbox.maxLon / step).toInt()
        // Each cell is passed by its centre, a point strictly inside it, so the id lookup never
        // falls on a cell edge.
        return lats.flatMap { la -> lons.map { lo -> OsmTileCache.tileIdFor((la + 0.5) * step, (lo + 0.5) * step) } }
    }

    /** The slippy map tiles covering [bbox] at each pinned zoom. */
    fun rasterTiles(bbox: RegionBbox): List<OfflinePackManager.RasterXYZ> =
        (RASTER_MIN_ZOOM..RASTER_MAX_ZOOM).flatMap { z ->
            val xs = tileX(bbox.minLon, z)..tileX(bbox.maxLon, z)
            // The tile row number grows southward (tileY falls as latitude rises), so the rows run
            // from maxLat to minLat.
            val ys = tileY(bbox.maxLat, z)..tileY(bbox.minLat, z)
            xs.flatMap { x -> ys.map { y -> OfflinePackManager.RasterXYZ(z, x, y) } }
        }

    /**
     * For example, lon 0 at z 8 gives 180/360 × 256 = column 128.
     */
    private fun tileX(lon: Double, z: Int): Int = floor((lon + 180) / 360 * (1 shl z)).toInt()

    private fun tileY(lat: Double, z: Int): Int {
        val r = lat * PI / 180
        return floor((1 - ln(tan(r) + 1 / cos(r)) / PI) / 2 * (1 shl z)).toInt()
    }

    /**
     * This recomputes both tile lists on every call, as do the two estimators below.
     */
    fun estimatedTileCount(bbox: RegionBbox): Int = overpassTiles(bbox).size + rasterTiles(bbox).size

    /**
     * The counts are widened to Long before multiplying so large boxes cannot overflow Int;
     * integer division truncates, so one road tile (1500 ms) gives 1 s.
     */
    fun estimatedSeconds(bbox: RegionBbox): Int =
        ((overpassTiles(bbox).size.toLong() * OVERPASS_TILE_MS + rasterTiles(bbox).size.toLong() * RASTER_TILE_MS) / 1000)
            .toInt()

    /**
     * Adding 1023 rounds up to a whole MB: one road tile of 40 KB gives (40 + 1023) / 1024 = 1.
     */
    fun estimatedMb(bbox: RegionBbox): Int =
        ((overpassTiles(bbox).size.toLong() * OVERPASS_TILE_KB + rasterTiles(bbox).size.toLong() * RASTER_TILE_KB + 1023)
            / 1024).toInt()
}
