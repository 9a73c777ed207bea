/*
 * Gives plain callers the exposed dropdown menu's defaults. The anchor field's colours come from
 * StateHelpers, and the trailing arrow icon is drawn by running a composable lambda against the
 * real composer.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3 ExposedDropdownMenuDefaults. */
@OptIn(ExperimentalMaterial3Api::class)
object DropdownDefaults {
    /** The anchor field's colours (an outlined field's) with the focused and unfocused text colours given. */
    @JvmStatic
    fun textFieldColors(focusedTextColor: Long, unfocusedTextColor: Long, composer: androidx.compose.runtime.Composer): TextFieldColors =
        StateHelpers.textFieldColors(focusedTextColor, unfocusedTextColor, composer)

    fun trailingIcon(expanded: Boolean, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val icon = @Composable { ExposedDropdownMenuDefaults.TrailingIcon(expanded, Modifier2.unwrap(modifier) ?: Modifier) }
        // A composable lambda's compiled form takes a composer and a change mask, so casting it to
        // that type lets plain code invoke it. The mask 0 marks no argument as known to be
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        (icon as (androidx.compose.runtime.Composer, Int) -> Unit)(ComposerImpl.real(composer), 0)
    }
}
