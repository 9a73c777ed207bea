package unnamed

import androidx.compose.ui.Modifier

/** material3 Icon(ImageVector, contentDescription, modifier, tint), tint given as a colour's bits. */
object IconComposables {
    /**
     * Icon(imageVector, ...) with the decompiled code's own masks (modifier and tint at their defaults
     * where they say so). The library gets the runtime's composer, not the adapter, whose empty slot
     * it would not know.
     */
    @JvmStatic
    fun icon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        LibraryCalls.call(vectorIcon, ImageVector.unwrap<da1>(icon), contentDescription, Modifier2.unwrap(modifier), tint, ComposerImpl.real(composer), changed, defaults)
    }

    private val vectorIcon = LibraryCalls.find(Class.forName("androidx.compose.material3.IconKt"), "Icon-ww6aTOc", androidx.compose.ui.graphics.vector.ImageVector::class.java)
    private val painterIcon = LibraryCalls.find(Class.forName("androidx.compose.material3.IconKt"), "Icon-ww6aTOc", androidx.compose.ui.graphics.painter.Painter::class.java)

    /** Icon(imageVector, ...) with the decompiled code's own masks. */
    @JvmStatic
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        LibraryCalls.call(vectorIcon, icon.real, contentDescription, Modifier2.unwrap(modifier), tint, ComposerImpl.real(composer), changed, defaults)
    }

    /** Icon(painter, ...) with the decompiled code's own $changed. */
    @JvmStatic
    fun Icon(icon: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int) {
        LibraryCalls.call(painterIcon, Painter.unwrap<Any>(icon), contentDescription, Modifier2.unwrap(modifier), tint, ComposerImpl.real(composer), changed, 0)
    }
}
