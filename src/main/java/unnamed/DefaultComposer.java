package unnamed;

import androidx.compose.runtime.Composer;

/** A composer alias (see ComposerImpl) with the member names CommonHelpers uses. */
public class DefaultComposer extends ComposerImpl {
    protected DefaultComposer(Composer real) {
        super(real);
    }

    /** Composer.apply with the arguments the other way round. */
    public final void apply(Object block, Object value) {
        real.apply(value, (kotlin.jvm.functions.Function2) block);
    }

    public final Object currentValue() {
        return rememberedValue();
    }

    public final void storeValue(Object value) {
        real.updateRememberedValue(value);
    }
}
