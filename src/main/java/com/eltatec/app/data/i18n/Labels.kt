package com.eltatec.app.data.i18n

import com.eltatec.app.data.AppSettings.Language

/** Texts by language for AppSettings.label; a language without a map falls back there. */
val LABELS_BY_LANGUAGE: Map<Language, Map<String, String>> = mapOf(
    Language.FR to LABELS_FR,
    Language.EN to LABELS_EN,
)
