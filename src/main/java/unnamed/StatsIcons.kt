/*
 * Hands out the library's filled bar-chart vector wrapped in the project's ImageVector.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart

/** Icons.Filled.BarChart, the stats entry's icon. */
object StatsIcons {
    @JvmStatic
    fun statsIcon(): ImageVector = ImageVector.of(Icons.Filled.BarChart)
}
