package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters: the welcome page's, and the vignette badge's. */
object xv2 {
    @JvmStatic fun D(): da1 = da1.of(Icons.Filled.DirectionsCar)

    @JvmStatic fun G(): ImageVector = Icons.Filled.ConfirmationNumber
}
