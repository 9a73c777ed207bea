/*
 * Wraps one tile ID packed into a long, with tile X in the upper 32 bits and tile Y in the lower
 * 32. The static *_impl methods work on the raw long, and each instance method delegates to its
 * static counterpart, so boxed and unboxed callers decode the fields the same way.
 */
package com.eltatec.app.data.community;

public final class CommunityTile {
    private final long packed;

    private CommunityTile(long packed) {
        this.packed = packed;
    }

    public static final CommunityTile box_impl(long packed) {
        return new CommunityTile(packed);
    }

    public static long constructor_impl(long packed) {
        return packed;
    }

    public final long getPacked() {
        return this.packed;
    }

    public static boolean equals_impl(long packed, Object other) {
        if (!(other instanceof CommunityTile)) {
            return false;
        }
        return packed == ((CommunityTile) other).unbox_impl();
    }

    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    public final int getTileX() {
        return getTileX_impl(packed);
    }

    public final int getTileY() {
        return getTileY_impl(packed);
    }

    public final long unbox_impl() {
        return packed;
    }

    /**
     * The arithmetic shift keeps the sign of X; for packed = (3L << 32) | 5 this gives 3.
     */
    public static final int getTileX_impl(long packed) {
        return (int) (packed >> 32);
    }

    public static final int getTileY_impl(long packed) {
        // Narrowing keeps only the low 32 bits, so a Y stored as 0xFFFFFFFF reads back as -1.
        return (int) packed;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(packed);
    }

    public static int hashCode_impl(long packed) {
        return Long.hashCode(packed);
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(packed, other);
    }

    @Override
    public String toString() {
        return toString_impl(packed);
    }

    public static String toString_impl(long packed) {
        return "CommunityTile(packed=" + packed + ")";
    }
}
