package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/** Icons.AutoMirrored.Filled.ArrowBack. */
object AutoMirroredIcons {
    @JvmStatic fun arrowBack(): VectorIcon = da1.of(Icons.AutoMirrored.Filled.ArrowBack)
}
