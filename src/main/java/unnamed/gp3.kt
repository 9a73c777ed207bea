package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** foundation ClickableKt: clickable(onClick) (q), and a click through a remembered interaction source (p). */
object gp3 {
    /** clickable(onClick); mask 15 leaves enabled, label, role and interaction source at their defaults. */
    @JvmStatic
    fun q(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: sz0, mask: Int): zx1 =
        Clickables.clickable(modifier, enabled, onClickLabel, onClick, mask)

    /** clickable(interactionSource, indication, onClick); mask 28 leaves enabled, label and role at their defaults. */
    @JvmStatic
    fun p(modifier: Modifier, interactionSource: tz1, indication: Indication?, enabled: Boolean, onClickLabel: String?, onClick: sz0, mask: Int): zx1 =
        Modifier2.of(Modifier2.unwrap(modifier).clickable(interactionSource, indication) { onClick.invoke() })
}
