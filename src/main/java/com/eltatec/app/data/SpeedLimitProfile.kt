package com.eltatec.app.data

data class SpeedLimitProfile(
    val urban: Int,
    val rural: Int,
    val expressway: Int,
    val motorway: Int,
    val livingStreet: Int = 20,
) {
    /**
     * Highway tags not listed here, such as "service", return null.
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
