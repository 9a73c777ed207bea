package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications

/** Icons.Filled.Notifications. */
object NotificationIcons {
    @JvmStatic fun notifications(): VectorIcon = da1.of(Icons.Filled.Notifications)
}
