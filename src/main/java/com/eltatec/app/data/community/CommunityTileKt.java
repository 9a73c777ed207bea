/*
 * Maps a latitude/longitude to a packed tile ID on the fixed grid, turns a tile back into its
 * degree bounds, and lists the 3x3 block around a tile, all using the same packing that
 * CommunityTile unpacks.
 */
package com.eltatec.app.data.community;

import java.util.List;

import unnamed.ArrayListUtils;
import unnamed.PresizedList;

/**
 * Community-tile indexing.
 *
 * The grid is fixed at 0.05° per tile.
 *
 * Tile IDs are packed into a single Long as
 *   `(tileX.toLong() shl 32) or tileY.toLong()`
 */
public final class CommunityTileKt {
    private static final double TILE_SIZE_DEG = 0.05;
    /**
     * Must stay the reciprocal of TILE_SIZE_DEG, because tiles are found by multiplying by this
     * value and bounded by multiplying by the other.
     */
    private static final double TILE_SIZE_INV = 20.0;

    public static final long communityTileFor(double lat, double lon) {
        int x = (int) Math.floor(lon * TILE_SIZE_INV);
        int y = (int) Math.floor(lat * TILE_SIZE_INV);
        // The mask stops a negative Y from sign-extending over X's bits. Example: lat 48.8566, lon
        // 2.3522 gives y = floor(977.13) = 977 and x = floor(47.04) = 47.
        return CommunityTile.constructor_impl(((long) x << 32) | ((long) y & 0xFFFF_FFFFL));
    }

    public static final CommunityTileBounds bounds_OytMoAY(long tile) {
        int x = CommunityTile.getTileX_impl(tile);
        int y = CommunityTile.getTileY_impl(tile);
        double minLat = y * TILE_SIZE_DEG;
        double maxLat = (y + 1) * TILE_SIZE_DEG;
        double minLon = x * TILE_SIZE_DEG;
        double maxLon = (x + 1) * TILE_SIZE_DEG;
        return new CommunityTileBounds(minLat, maxLat, minLon, maxLon);
    }

    /**
     * Returns the centre tile and its eight ring neighbours.
     */
    public static final List<CommunityTile> neighbours_OytMoAY(long tile) {
        int x = CommunityTile.getTileX_impl(tile);
        int y = CommunityTile.getTileY_impl(tile);
        PresizedList out = new PresizedList(9);
        // X is the outer loop, so the centre tile is the fifth element.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                out.add(CommunityTile.box_impl(CommunityTile.constructor_impl(
                        ((long) (x + dx) << 32) | ((long) (y + dy) & 0xFFFF_FFFFL))));
            }
        }
        return ArrayListUtils.toList(out);
    }
}
