/*
 * Captures one LanguageRow call, that is the language, its selected flag, the click action and the
 * changed mask. It replays that call through updateLanguageRow when the runtime restarts the row's
 * scope.
 */
package unnamed;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.components.LanguagePickerDialogKt;

/** App lambda: a restart block by index; 1 reruns the language picker's LanguageRow with its arguments. */
public final class RowRecomposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final AppSettings.Language language;
    private final boolean selected;
    private final ClickAction onClick;
    private final int changed;

    public RowRecomposeLambda(AppSettings.Language language, boolean selected, ClickAction onClick, int changed, int index) {
        this.language = language;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The composer is wrapped by ComposerImpl.of, and the flags must be a boxed Integer or the
        // cast throws.
        return LanguagePickerDialogKt.updateLanguageRow(language, selected, onClick, changed, ComposerImpl.of(composer),
                (Integer) flags);
    }
}
