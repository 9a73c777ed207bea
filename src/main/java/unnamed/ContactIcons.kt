package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Contacts

/** Icons.Filled.Contacts. */
object ContactIcons {
    @JvmStatic fun contacts(): VectorIcon = da1.of(Icons.Filled.Contacts)
}
