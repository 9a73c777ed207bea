package unnamed

import androidx.compose.ui.graphics.PathFillType

/** VectorKt's default fill type (NonZero), as its int value. */
object PathFillTypes {
    @JvmField
    val defaultFillType: Int = if (androidx.compose.ui.graphics.vector.DefaultFillType == PathFillType.NonZero) 0 else 1

    /** The default fill type under the name the icon builders read. */
    @JvmField
    val DEFAULT: Int = defaultFillType
}
