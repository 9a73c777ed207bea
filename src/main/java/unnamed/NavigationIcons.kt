/*
 * Hands out three filled material icons: the navigation arrow as an ImageVector, and the back
 * arrow and close icons as VectorIcon. The back arrow is the auto-mirrored one, so it flips in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Navigation

/** Icons.Filled.Navigation, the back arrow and Close. */
object NavigationIcons {
    @JvmStatic
    fun navigationIcon(): ImageVector = ImageVector.of(Icons.Filled.Navigation)

    @JvmStatic
    fun backIcon(): VectorIcon = VectorIcon.of(Icons.AutoMirrored.Filled.ArrowBack)

    @JvmStatic
    fun closeIcon(): VectorIcon = VectorIcon.of(Icons.Filled.Close)
}
