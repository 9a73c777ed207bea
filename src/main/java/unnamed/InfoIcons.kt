/*
 * Gives Java callers the filled Info icon wrapped as an ImageVector.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

/** Icons.Filled.Info. */
object InfoIcons {
    @JvmStatic
    fun infoIcon(): ImageVector = ImageVector.of(Icons.Filled.Info)
}
