package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** material3's DropdownMenu and DropdownMenuItem as R8 left them (the slots it kept at their defaults stay so), and Surface. */
object SurfaceComposables {
    /** DropdownMenu; its ten parameters would need a second $changed, which R8's caller does not pass. */
    @JvmStatic
    fun dropdownMenu(
        expanded: Boolean, onDismissRequest: kotlin.jvm.functions.Function0<*>, modifier: Modifier, offset: Long, scrollState: Any?,
        properties: Any?, shape: Any?, containerColor: Long, tonalElevation: Float, content: ComposableLambdaHolder,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val menu = @Composable {
            DropdownMenu(expanded, { onDismissRequest.invoke() }, Modifier2.unwrap(modifier)) {
                content.invoke(this, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (menu as (androidx.compose.runtime.Composer, Int) -> Unit)(ComposerImpl.real(composer), 0)
    }

    @JvmStatic
    @Composable
    fun dropdownMenuItem(
        text: ComposableLambdaHolder, onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?,
        contentPadding: Any?,
    ) {
        DropdownMenuItem({ text.invoke(currentComposer, 0) }, { onClick.invoke() }, Modifier2.unwrap(modifier) ?: Modifier)
    }

    /** material3 Surface (see Surfaces). */
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: androidx.compose.foundation.BorderStroke?, content: (Any?, Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)
}
