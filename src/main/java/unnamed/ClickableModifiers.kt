package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** foundation ClickableKt, as gp3 under readable names. */
object ClickableModifiers {
    /** clickable(onClick); mask 15 leaves enabled, label, role and interaction source at their defaults. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier2 =
        Clickables.clickable(modifier, enabled, onClickLabel, onClick, mask)

    /** clickable(interactionSource, indication, onClick); mask 28 leaves enabled, label and role at their defaults. */
    @JvmStatic
    fun clickableWithSource(
        modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: Thunk, mask: Int,
    ): Modifier2 = Modifier2.of(Modifier2.unwrap(modifier).clickable(interactionSource, indication) { onClick.invoke() })
}
