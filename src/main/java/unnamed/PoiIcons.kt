package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place

/** Icons.Filled.Place, the nearby POIs entry's icon. */
object PoiIcons {
    @JvmStatic
    fun poiIcon(): ImageVector = ImageVector.of(Icons.Filled.Place)
}
