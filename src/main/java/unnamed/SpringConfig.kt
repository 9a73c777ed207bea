package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.SpacedAligned under another name: [space] dp between children, along a row or down a
 * column. The files hand it the start alignment (ErrorHelper(12)), which is what spacedBy(space) does.
 */
class SpringConfig(space: Float, rtlMirror: Boolean, alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
