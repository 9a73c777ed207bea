package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space) (foundation-layout's SpacedAligned; h(12) is its default alignment). */
class fn(space: Float, rtlMirror: Boolean, alignment: h) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
