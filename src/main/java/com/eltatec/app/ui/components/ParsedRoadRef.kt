package com.eltatec.app.ui.components

/**
 * Strasse (z.B. "A8") erkannt plus Restbezeichnung (z.B. " Salzburg").
 */
data class ParsedRoadRef(val typeLetter: String, val number: String, val remainder: String)
