/*
 * Wraps the filled Map material icon in a VectorIcon for Java callers.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map

/** Icons.Filled.Map. */
object MapIcons {
    @JvmStatic
    fun mapIcon(): VectorIcon = VectorIcon.of(Icons.Filled.Map)
}
