/*
 * Keeps one computed composition local whose default reads LocalContentColor in the current scope
 * and boxes its bits in a TokenSet. KEY hands out that same local through LocalKey.
 */
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** material3 LocalContentColor, read as a TokenSet. */
object TokenLocals {
    private val local = compositionLocalWithComputedDefaultOf { TokenSet(LocalContentColor.currentValue.value.toLong()) }

    @JvmField
    val KEY: LocalKey = object : LocalKey {
        override fun local() = local
    }
}
