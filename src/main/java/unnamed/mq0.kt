package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Insights

/** The usage-stats opt-in's icon. */
object mq0 {
    @JvmStatic fun D(): da1 = da1.of(Icons.Filled.Insights)
}
