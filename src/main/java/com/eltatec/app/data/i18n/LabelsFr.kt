package com.eltatec.app.data.i18n

/** French texts, keyed as the screens ask for them. */
val LABELS_FR: Map<String, String> = mapOf(
    "language" to "Langue",
)
