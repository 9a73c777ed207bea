/*
 * Binds the language picker's dismiss action, sections, current language and pick callback. On
 * each composition it passes them, with the wrapped composer and unboxed flags, to
 * LanguagePickerDialogKt.languagePickerContent.
 */
package unnamed;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.components.LanguagePickerDialogKt;

import java.util.List;

/** App lambda (a composable body) by index: 2 the language picker's sheet. */
public final class DialogContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ClickAction onDismiss;
    /**
     * A raw List, passed on with no check of its element type.
     */
    private final List sections;
    private final AppSettings.Language current;
    /**
     * Handed over as is, to be run by the picker content, not here.
     */
    private final Callback onPick;

    public DialogContentLambda(ClickAction onDismiss, List sections, AppSettings.Language current, Callback onPick, int index) {
        this.onDismiss = onDismiss;
        this.sections = sections;
        this.current = current;
        this.onPick = onPick;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return LanguagePickerDialogKt.languagePickerContent(onDismiss, sections, current, onPick, ComposerImpl.of(composer),
                (Integer) changed);
    }
}
