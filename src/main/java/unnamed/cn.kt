package unnamed

import androidx.compose.foundation.layout.Arrangement

/** Arrangement.Horizontal under another name (the Row arrangement of OnboardingScreenKt). */
interface cn : Arrangement.Horizontal {
    class Of(val real: Arrangement.Horizontal) : cn, Arrangement.Horizontal by real

    companion object {
        @JvmStatic
        fun of(arrangement: Arrangement.Horizontal): cn = arrangement as? cn ?: Of(arrangement)
    }
}
