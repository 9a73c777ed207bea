package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of DataStatus.AVAILABLE. */
object tn0 {
    @JvmStatic fun r(): ImageVector = Icons.Filled.CloudDone
}
