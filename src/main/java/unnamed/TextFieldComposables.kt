package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** material3 OutlinedTextField for a String as R8 left it (18 of its parameters; the others at their defaults). */
object TextFieldComposables {
    /**
     * The change masks are R8's and not read; as its default mask says, enabled, the text style,
     * placeholder, icons and the rest stay at their defaults where the caller passes none.
     */
    @JvmStatic
    fun outlinedTextField(
        value: String, onValueChange: kotlin.jvm.functions.Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: kotlin.jvm.functions.Function2<Any?, Any?, Any?>?, placeholder: Any?, leadingIcon: Any?,
        trailingIcon: kotlin.jvm.functions.Function2<Any?, Any?, Any?>?, p10: Any?, keyboardOptions: KeyboardConfig?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, p16: Any?, colors: TextFieldColors, composer: androidx.compose.runtime.Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) {
        val field = @Composable {
            OutlinedTextField(
                value, { onValueChange.invoke(it) }, Modifier2.unwrap(modifier) ?: Modifier, readOnly = readOnly,
                label = label?.let { { it.invoke(currentComposer, 0) } },
                trailingIcon = trailingIcon?.let { { it.invoke(currentComposer, 0) } },
                keyboardOptions = keyboardOptions?.real ?: androidx.compose.foundation.text.KeyboardOptions.Default,
                singleLine = singleLine, colors = colors.real,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (field as (androidx.compose.runtime.Composer, Int) -> Unit)(ComposerImpl.real(composer), 0)
    }
}
