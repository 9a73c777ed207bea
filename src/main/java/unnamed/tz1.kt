package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/** foundation's MutableInteractionSource under another name: one made by MutableInteractionSource(). */
class tz1 : MutableInteractionSource by MutableInteractionSource()
