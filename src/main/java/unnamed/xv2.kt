package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar

/** The welcome page's icon. */
object xv2 {
    @JvmStatic fun D(): da1 = da1.of(Icons.Filled.DirectionsCar)
}
