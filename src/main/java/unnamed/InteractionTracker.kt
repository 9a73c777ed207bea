package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** foundation MutableInteractionSource under another name (see tz1). */
interface InteractionTracker : MutableInteractionSource
