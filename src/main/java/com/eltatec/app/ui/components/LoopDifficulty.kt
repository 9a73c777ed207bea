package com.eltatec.app.ui.components

/** Difficulty badge of a loop candidate; the router ranks candidates by length and climb. */
enum class LoopDifficulty(val labelKey: String, val labelDefault: String) {
    EASY("loop_difficulty_easy", "Facile"),
    MEDIUM("loop_difficulty_medium", "Moyen"),
    HARD("loop_difficulty_hard", "Difficile"),
}
