package com.eltatec.app.ui.components

// ── Gear data model ─────────────────────────────────────────────────

internal data class Gear(val number: Int, val minKmh: Float, val maxKmh: Float)
