package com.eltatec.app.ui.components

/**
 * A single destination line on a sign.
 *
 * @property name   destination name (e.g. "Ovada")
 * @property poi    optional POI icon to show before the name
 * @property italic if true, render name in italic
 */
data class DestinationLine(
    val name: String,
    val poi: SignPoi = SignPoi.NONE,
    val italic: Boolean = false,
)
