package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** foundation ClickableKt. */
object Clickables {
    /** clickable(onClick) with enabled, label, role and interaction source left out (mask 15). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).clickable(onClickLabel = onClickLabel) { onClick() })

    /** clickable(interactionSource, indication, onClick); mask 28 leaves enabled, label and role at their defaults. */
    @JvmStatic
    fun clickableWithSource(
        modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        indication: androidx.compose.foundation.Indication?, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int,
    ): Modifier2 = clickable(modifier, interactionSource, indication, onClick)

    /** clickable(interactionSource, indication, onClick), enabled, label and role left at their defaults. */
    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, onClick: () -> Any?): Modifier2 =
        Modifier2.of(Modifier2.unwrap(modifier).clickable(interactionSource, indication) { onClick() })
}
