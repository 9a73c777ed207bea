package com.eltatec.app.data

/**
 * Sport widget aggregate: elevation gain and loss in metres and the current
 * slope in percent.
 */
data class SportSnapshot(
    val gainM: Int = 0,         // ascent
    val lossM: Int = 0,         // descent
    val slopePct: Float = 0f,   // grade %
)
