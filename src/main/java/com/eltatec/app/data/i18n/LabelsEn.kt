package com.eltatec.app.data.i18n

/** English texts, the fallback of every language without its own text. */
val LABELS_EN: Map<String, String> = mapOf(
    "language" to "Language",
)
