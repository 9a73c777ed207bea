package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** foundation ClickableKt. */
object gp3 {
    /** clickable(interactionSource, indication, onClick), enabled, label and role left at their defaults (mask 28). */
    @JvmStatic
    fun p(modifier: Modifier, interactionSource: tz1?, indication: Indication?, enabled: Boolean, role: Any?, onClick: sz0, mask: Int): zx1 =
        Modifier2.of(Modifier2.unwrap(modifier).clickable(interactionSource, indication) { onClick() })

    /** clickable(onClick); mask 15 leaves enabled, label, role and interaction source at their defaults. Takes sz0 and Kotlin lambdas alike. */
    @JvmStatic
    fun q(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): zx1 =
        Clickables.clickable(modifier, enabled, onClickLabel, onClick, mask)
}
