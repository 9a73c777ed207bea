package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn

/** The location permission's icon. */
object sq0 {
    @JvmStatic fun E(): da1 = da1.of(Icons.Filled.LocationOn)
}
