/*
 * Holds a confirm callback and a text state, and on either invoke form passes both to
 * GpsScreenDialogsKt.confirmBusinessClient, returning its result.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App action: 1 confirms the client dialog with the field's text. */
public final class ConfirmAction implements Callback {
    private final ValueCallback onConfirm;
    private final MutableValue textState;

    public ConfirmAction(ValueCallback onConfirm, MutableValue textState, int id) {
        this.onConfirm = onConfirm;
        this.textState = textState;
    }

    @Override
    public Object invoke() {
        return GpsScreenDialogsKt.confirmBusinessClient(onConfirm, textState);
    }

    @Override
    public Object invoke(Object ignored) {
        // The argument is dropped, so both call shapes confirm the same way.
        return invoke();
    }
}
