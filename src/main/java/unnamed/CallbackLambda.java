package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App composable content over a Callback, by id: 3 the client dialog's dismiss button, 4 the legend's content, 5 its card. */
public final class CallbackLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Callback callback;
    private final int id;

    public CallbackLambda(Callback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        int n = (Integer) arg;
        return id == 3 ? GpsScreenDialogsKt.businessClientDismissButton(callback, c, n) : id == 4 ? GpsScreenDialogsKt.iconLegendDialogContent(callback, c, n) : GpsScreenDialogsKt.iconLegendDialogCard(callback, c, n);
    }
}
