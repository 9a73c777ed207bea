package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier functions of foundation and ui (SizeKt, ComposedModifierKt, ...). */
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    public static Modifier2 materializeModifier(Composer composer, Modifier modifier) {
        return Modifier2.of(ComposedModifierKt.materializeModifier(ComposerImpl.real(composer), Modifier2.unwrap(modifier)));
    }

    /** SizeKt.height in dp. */
    public static Modifier2 height(Modifier modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }
}
