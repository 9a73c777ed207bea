/*
 * Lets plain code show an exposed dropdown menu box. The call builds a composable lambda that
 * forwards expansion changes to the given function and swaps a null modifier for the empty
 * Modifier. It then runs the content with the box scope wrapped as a DropdownScope.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** material3 ExposedDropdownMenuBox; its content gets its scope as a DropdownScope. */
@OptIn(ExperimentalMaterial3Api::class)
object DropdownMenuComposables {
    @JvmStatic
    fun exposedDropdownMenuBox(
        expanded: Boolean, onExpandedChange: kotlin.jvm.functions.Function1<Any?, Any?>, modifier: Modifier?,
        content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val box = @Composable {
            ExposedDropdownMenuBox(expanded, { onExpandedChange.invoke(it) }, Modifier2.unwrap(modifier) ?: Modifier) {
                // The content runs against the box's current composer, not the outer one passed
                // in, and gets change mask 0.
                content.invoke(DropdownScope.of(this), currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (box as (androidx.compose.runtime.Composer, Int) -> Unit)(ComposerImpl.real(composer), 0)
    }
}
