package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Navigation

/** Icons.Filled.Navigation. */
object NavigationIcons {
    @JvmStatic
    fun navigationIcon(): ImageVector = ImageVector.of(Icons.Filled.Navigation)
}
