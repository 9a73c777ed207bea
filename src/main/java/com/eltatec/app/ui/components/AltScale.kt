/*
 * Declares a private value type bundling a Float max with Int major and minor values.
 */
package com.eltatec.app.ui.components

private data class AltScale(val max: Float, val major: Int, val minor: Int)
