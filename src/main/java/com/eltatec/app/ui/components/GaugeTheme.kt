package com.eltatec.app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Color theme for the speedometer gauge's visual elements.
 */
data class GaugeTheme(
    val id: String,                // theme id
    val nameKey: String,           // display name key
    @get:JvmName("getFaceBg_0d7_KjU") val faceBg: Color,             // inner disk color
    @get:JvmName("getBezelOuter_0d7_KjU") val bezelOuter: Color,         // outer bezel ring base color
    val bezelHighlight: Color,     // bezel metallic highlight
    val tickColor: Color,          // tick mark color
    val tickLabelColor: Color,     // tick label color
    val needleColor: Color,        // needle body color
    val needleHighlight: Color,    // needle glint color
    val redZone: Color,            // red zone arc color
    val digitalBg: Color,          // digital readout background
    @get:JvmName("getDigitalText_0d7_KjU") val digitalText: Color,        // digital speed text
    val digitalBorder: Color,      // digital readout border
    @get:JvmName("getAvgColor_0d7_KjU") val avgColor: Color,           // AVG indicator
    @get:JvmName("getUnitLabelColor_0d7_KjU") val unitLabelColor: Color,     // unit label color
    val centerCapColor: Color,     // center cap dot
    val centerCapHighlight: Color, // center cap highlight
    val hasBezelGradient: Boolean = true
)

private fun gaugeTheme(id: String, face: Color, bezel: Color, tick: Color, needle: Color, digital: Color) = GaugeTheme(
    id = id, nameKey = "gauge_theme_$id",
    faceBg = face, bezelOuter = bezel, bezelHighlight = bezel.copy(alpha = 0.6f),
    tickColor = tick, tickLabelColor = tick, needleColor = needle, needleHighlight = Color.White,
    redZone = Color(0xFFE53935), digitalBg = face, digitalText = digital, digitalBorder = bezel,
    avgColor = digital, unitLabelColor = tick.copy(alpha = 0.7f),
    centerCapColor = bezel, centerCapHighlight = Color.White,
)

/** The themes the gauges know by id. The first, "classic", is the fallback for any other id. */
val GAUGE_THEMES: List<GaugeTheme> = listOf(
    gaugeTheme("classic", Color(0xFF15171C), Color(0xFF5A5F6A), Color(0xFFE8EAED), Color(0xFFFF5722), Color(0xFFFFFFFF)),
    gaugeTheme("retro", Color(0xFFF3E9D2), Color(0xFF8D6E63), Color(0xFF3E2723), Color(0xFFB71C1C), Color(0xFF3E2723)),
    gaugeTheme("neon", Color(0xFF0B0221), Color(0xFFFF2BD6), Color(0xFF00F0FF), Color(0xFFFF2BD6), Color(0xFF00F0FF)),
    gaugeTheme("hud", Color(0xFF001A10), Color(0xFF00C853), Color(0xFF69F0AE), Color(0xFF00E676), Color(0xFF69F0AE)),
    gaugeTheme("tactical", Color(0xFF1B1F14), Color(0xFF556B2F), Color(0xFFC5D6A3), Color(0xFFFFB300), Color(0xFFC5D6A3)),
    gaugeTheme("violet", Color(0xFF1A1029), Color(0xFF7E57C2), Color(0xFFE1D5F5), Color(0xFFB388FF), Color(0xFFE1D5F5)),
    gaugeTheme("aqua", Color(0xFF021A24), Color(0xFF00ACC1), Color(0xFFB2EBF2), Color(0xFF18FFFF), Color(0xFFB2EBF2)),
    // The fixed themes of AppSettings.themeIdForVehicle, in the sport palettes' accents.
    gaugeTheme("bicycle", Color(0xFF0F1F12), Color(0xFF1B3A22), Color(0xFFE8F5E9), Color(0xFF66BB6A), Color(0xFF66BB6A)),
    gaugeTheme("pedestrian", Color(0xFF0E1A26), Color(0xFF1B3A52), Color(0xFFE3F2FD), Color(0xFF42A5F5), Color(0xFF42A5F5)),
)

fun gaugeThemeById(id: String?): GaugeTheme = GAUGE_THEMES.firstOrNull { it.id == id } ?: GAUGE_THEMES[0]
