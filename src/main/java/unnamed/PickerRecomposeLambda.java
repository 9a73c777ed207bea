/*
 * Function of a composer and a flags value that reruns the language picker dialog's update. It
 * passes the language, pick and dismiss callbacks, and changed flags that were captured when the
 * function was built.
 */
package unnamed;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.components.LanguagePickerDialogKt;

/** App lambda: a restart block by index; 9 reruns LanguagePickerDialog with its arguments. */
public final class PickerRecomposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final AppSettings.Language current;
    private final Callback onPick;
    private final ClickAction onDismiss;
    /**
     * The changed flags from the first call, passed back unchanged on every rerun alongside the
     * new flags that invoke receives.
     */
    private final int changed;

    public PickerRecomposeLambda(AppSettings.Language current, Callback onPick, ClickAction onDismiss, int changed, int index) {
        this.current = current;
        this.onPick = onPick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The composer is wrapped before the call, and (Integer) flags throws ClassCastException
        // if the second argument is not an Integer.
        return LanguagePickerDialogKt.updateLanguagePickerDialog(current, onPick, onDismiss, changed, ComposerImpl.of(composer),
                (Integer) flags);
    }
}
