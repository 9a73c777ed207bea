/*
 * Keeps the recent clients, a cancel callback and the text state. Each invocation with a composer
 * and an integer composes the client dialog content by handing all three to
 * GpsScreenDialogsKt.businessClientContent.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App composable content: the client dialog's field, recent clients and cancel button. */
public final class ListCallbackStateLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final java.util.List recentClients;
    private final Callback onCancel;
    private final MutableValue textState;

    public ListCallbackStateLambda(java.util.List recentClients, Callback onCancel, MutableValue textState) {
        this.recentClients = recentClients;
        this.onCancel = onCancel;
        this.textState = textState;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        // The integer arrives boxed and is unboxed here; a null would throw NullPointerException.
        int n = (Integer) arg;
        return GpsScreenDialogsKt.businessClientContent(recentClients, onCancel, textState, c, n);
    }
}
