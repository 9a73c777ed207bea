package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/** material3 OutlinedTextField for a String, and the train icon that R8 moved here. */
public final class FieldKit {
    private FieldKit() {
    }

    /**
     * OutlinedTextField(value, onValueChange, ...): isError, visual transformation, keyboard options
     * and actions and shape, which R8 dropped, take their defaults: the default mask is the real
     * one (it marks them), the change masks are passed as 0.
     */
    public static void outlinedField(String value, ValueCallback onValueChange, Modifier modifier, boolean enabled,
            boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean singleLine,
            int maxLines, int minLines, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            FieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, (kotlin.jvm.functions.Function1) onValueChange, Modifier2.unwrap(modifier), true, false, textStyle,
                label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, false, (androidx.compose.ui.text.input.VisualTransformation) null, null,
                (androidx.compose.foundation.text.KeyboardActions) null,
                singleLine, Integer.MAX_VALUE, 1, interactionSource, null, colors.real, ComposerImpl.real(composer), 0, 0,
                0, defaults);
    }

    /** Icons.Filled.Train. */
    public static VectorIcon trainIcon() {
        return da1.of(androidx.compose.material.icons.filled.TrainKt.getTrain(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
