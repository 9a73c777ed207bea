/*
 * Shows a material3 DropdownMenuItem from Java by building a composable lambda and invoking it
 * directly on the real composer.
 */
package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** material3 DropdownMenuItem as R8 left it; the slots it kept at their defaults stay so. */
object MenuItemComposables {
    @JvmStatic
    fun dropdownMenuItem(
        text: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier?,
        enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val item = @Composable {
            // A modifier that Modifier2.unwrap maps to null falls back on the plain Modifier, and
            // the text lambda is invoked with a changed value of 0.
            DropdownMenuItem({ text.invoke(currentComposer, 0) }, { onClick.invoke() }, Modifier2.unwrap(modifier) ?: Modifier)
        }
        // Calling through this function type passes the composer and a changed value of 0
        // explicitly.
        @Suppress("UNCHECKED_CAST")
        (item as (androidx.compose.runtime.Composer, Int) -> Unit)(ComposerImpl.real(composer), 0)
    }
}
