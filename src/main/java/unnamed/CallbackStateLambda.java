/*
 * Renders the client dialog's confirm button. invoke wraps the composer, unboxes the Integer flags
 * and passes them, with the held confirm callback and text state, to
 * GpsScreenDialogsKt.businessClientConfirmButton. The MutableValue is the instance given at
 * construction, not a copy.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App composable content: 8 the client dialog's confirm button. */
public final class CallbackStateLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ValueCallback onConfirm;
    private final MutableValue textState;

    public CallbackStateLambda(int id, ValueCallback onConfirm, MutableValue textState) {
        this.onConfirm = onConfirm;
        this.textState = textState;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        int n = (Integer) arg;
        return GpsScreenDialogsKt.businessClientConfirmButton(onConfirm, textState, c, n);
    }
}
