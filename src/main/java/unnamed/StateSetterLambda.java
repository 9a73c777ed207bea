/*
 * Text-change callback for the business-client dialog: each new value is cast to String and
 * handed, with the captured state holder, to GpsScreenDialogsKt.updateBusinessClientText.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App lambda (Function1): 24 sets the client dialog's field. */
public final class StateSetterLambda implements ValueCallback {
    private final MutableValue textState;

    public StateSetterLambda(MutableValue textState, int id) {
        this.textState = textState;
    }

    @Override
    public Object invoke(Object value) {
        return GpsScreenDialogsKt.updateBusinessClientText(textState, (String) value);
    }
}
