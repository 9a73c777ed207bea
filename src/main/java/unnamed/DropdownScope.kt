/*
 * Wraps the exposed dropdown box scope so plain callers can reach its scoped members: the
 * read-only anchor modifier and the dropdown menu. The of method reuses an existing wrapper or
 * wraps a raw scope. dropdownMenu builds a composable lambda inside the real scope and runs it on
 * the caller's composer.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** material3 ExposedDropdownMenuBoxScope under another name, holding the real scope. */
@OptIn(ExperimentalMaterial3Api::class)
class DropdownScope private constructor(private val real: ExposedDropdownMenuBoxScope) {
    /** Modifier.menuAnchor of a read-only field. */
    fun anchorModifier(): Modifier2 = with(real) { Modifier2.of(Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)) }

    /** ExposedDropdownMenu; the parameters R8 kept at their defaults stay so. */
    fun dropdownMenu(
        expanded: Boolean, onDismissRequest: kotlin.jvm.functions.Function0<*>, modifier: Modifier?, scrollState: Any?,
        matchTextFieldWidth: Boolean, shape: Any?, containerColor: Long, tonalElevation: Float,
        content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, composer: androidx.compose.runtime.Composer, changed: Int,
        defaults: Int,
    ) {
        val menu = @Composable {
            with(real) {
                // Only expanded, the dismiss callback and the modifier reach the menu, and a null
                // modifier becomes the empty Modifier. Scroll state, width matching, shape, colour
                // and elevation take the library defaults.
                ExposedDropdownMenu(expanded, { onDismissRequest.invoke() }, Modifier2.unwrap(modifier) ?: Modifier) {
                    content.invoke(this, currentComposer, 0)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (menu as (androidx.compose.runtime.Composer, Int) -> Unit)(ComposerImpl.real(composer), 0)
    }

    companion object {
        /**
         * A value that is neither a DropdownScope nor an ExposedDropdownMenuBoxScope, null
         * included, makes the second cast throw.
         */
        @JvmStatic
        fun of(scope: Any?): DropdownScope = scope as? DropdownScope ?: DropdownScope(scope as ExposedDropdownMenuBoxScope)
    }
}
