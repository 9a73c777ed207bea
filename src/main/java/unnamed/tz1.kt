package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** foundation MutableInteractionSource under another name: the remembered sources are [Of]s, so every name casts. */
interface tz1 : InteractionTracker {
    /** remember { MutableInteractionSource() }'s value. */
    class Of : tz1, MutableInteractionSource by MutableInteractionSource()
}
