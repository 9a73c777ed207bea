/*
 * Returns the filled Settings icon from the material icons set, wrapped with ImageVector.of.
 * @JvmStatic lets Java call it as a static method.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings

/** Icons.Filled.Settings. */
object SettingsIcons {
    @JvmStatic
    fun settingsIcon(): ImageVector = ImageVector.of(Icons.Filled.Settings)
}
