/*
 * Holds one speed limit per road class and looks up the one that applies to a highway tag; living
 * streets get 20 unless given another value.
 */
package com.eltatec.app.data

data class SpeedLimitProfile(
    val urban: Int,
    val rural: Int,
    val expressway: Int,
    val motorway: Int,
    val livingStreet: Int = 20,
) {
    /** The form Java callers use (the default-arguments call): bit 16 of mask keeps livingStreet's default. */
    constructor(urban: Int, rural: Int, expressway: Int, motorway: Int, livingStreet: Int, mask: Int, marker: Any?) :
        this(urban, rural, expressway, motorway, if (mask and 16 != 0) 20 else livingStreet)

    /**
     * Link tags share their parent road's limit, primary, secondary and tertiary all map to rural,
     * and any unlisted tag yields null.
     */
    fun forHighway(h: String): Int? = when (h) {
        "motorway", "motorway_link" -> motorway
        "trunk", "trunk_link" -> expressway
        "primary", "primary_link", "secondary", "secondary_link",
        "tertiary", "tertiary_link" -> rural
        "residential", "unclassified" -> urban
        "living_street" -> livingStreet
        else -> null
    }
}
