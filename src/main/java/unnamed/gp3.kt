package unnamed

import androidx.compose.ui.Modifier

/** foundation ClickableKt: clickable(onClick) (q). */
object gp3 {
    /** clickable(onClick); mask 15 leaves enabled, label, role and interaction source at their defaults. */
    @JvmStatic
    fun q(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: sz0, mask: Int): zx1 =
        Clickables.clickable(modifier, enabled, onClickLabel, onClick, mask)
}
