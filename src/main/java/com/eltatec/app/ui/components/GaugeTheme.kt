package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Color theme for the speedometer gauge's visual elements.
 */
data class GaugeTheme(
    val id: String,                // theme id
    val nameKey: String,           // display name key
    val faceBg: Color,             // inner disk color
    val bezelOuter: Color,         // outer bezel ring base color
    val bezelHighlight: Color,     // bezel metallic highlight
    val tickColor: Color,          // tick mark color
    val tickLabelColor: Color,     // tick label color
    val needleColor: Color,        // needle body color
    val needleHighlight: Color,    // needle glint color
    val redZone: Color,            // red zone arc color
    val digitalBg: Color,          // digital readout background
    val digitalText: Color,        // digital speed text
    val digitalBorder: Color,      // digital readout border
    val avgColor: Color,           // AVG indicator
    val unitLabelColor: Color,     // unit label color
    val centerCapColor: Color,     // center cap dot
    val centerCapHighlight: Color, // center cap highlight
    val hasBezelGradient: Boolean = true
)
