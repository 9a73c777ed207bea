/*
 * Holds one of two composable bodies for the update dialog, chosen by an index and fed three
 * captured values plus a shared float state. invoke adapts the runtime composer and calls the
 * matching UpdateAvailableDialogKt body.
 */
package unnamed;

import android.content.Context;

import com.eltatec.app.data.UpdateDownloader;
import com.eltatec.app.data.UpdateInfo;
import com.eltatec.app.ui.components.UpdateAvailableDialogKt;

/** App lambda (a composable body) by index: 7 the update dialog's buttons, 8 its text. */
public final class ComposableBodyLambdas implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured values in the order the chosen body takes them: downloader, info and context for
     * index 7, or info, size text and age text otherwise.
     */
    private final Object[] captured;
    private final State2 state;
    private final int index;

    public ComposableBodyLambdas(UpdateDownloader updateDownloader, UpdateInfo updateInfo, Context context,
            MutableFloatState2 state, int index) {
        this.captured = new Object[]{updateDownloader, updateInfo, context};
        this.state = state;
        this.index = index;
    }

    public ComposableBodyLambdas(UpdateInfo updateInfo, String size, String age, MutableFloatState2 state, int index) {
        this.captured = new Object[]{updateInfo, size, age};
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer2 c = ComposerImpl.of(composer);
        if (index == 7) {
            return UpdateAvailableDialogKt.callActionButtonsBody((UpdateDownloader) captured[0], (UpdateInfo) captured[1],
                    (Context) captured[2], state, c, (Integer) changed);
        }
        // Any index other than 7 lands here, so the second constructor's captures must come with a
        // non-7 index, or the casts fail.
        return UpdateAvailableDialogKt.callUpdateInfoContent((UpdateInfo) captured[0], (String) captured[1],
                (String) captured[2], state, c, (Integer) changed);
    }
}
