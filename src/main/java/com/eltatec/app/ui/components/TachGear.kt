/*
 * Pairs a gear number with the speed band, in km/h, that it covers.
 */
package com.eltatec.app.ui.components

private data class TachGear(val number: Int, val minKmh: Float, val maxKmh: Float)
