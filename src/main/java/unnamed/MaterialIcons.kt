package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn

/** Icons.Filled.LocationOn. */
object MaterialIcons {
    @JvmStatic fun location(): VectorIcon = da1.of(Icons.Filled.LocationOn)
}
