package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas

/**
 * drawscope DrawContext under another name, wrapping the real context; its transform as a field, as
 * the decompiled code reads it. Sizes are packed as DrawScope packs them.
 */
open class DrawContextHolder(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawContext) {
    @JvmField
    val transform = CanvasTransform(real.transform, this)

    fun getSize(): Long = (real.size.width.toRawBits().toLong() shl 32) or (real.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    fun setSize(size: Long) {
        real.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    fun getCanvas(): CanvasRef = CanvasRef(real.canvas)

    /** The context's canvas, with the calls the decompiled code makes on it. */
    class CanvasRef(@JvmField val real: Canvas) {
        fun save() = real.save()

        fun restore() = real.restore()

        fun clipPath(path: ComposePath) = real.clipPath(path.real)
    }
}
