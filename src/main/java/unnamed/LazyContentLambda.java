/*
 * Holds the language sections, the current language and a pick callback. When invoked with a lazy
 * list scope, it adds those sections to that scope through
 * LanguagePickerDialogKt.addLanguageSections.
 */
package unnamed;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.components.LanguagePickerDialogKt;

import java.util.List;

/** App lambda (a lazy list's content) by index: 6 the language picker's sections. */
public final class LazyContentLambda implements Callback {
    private final List sections;
    private final AppSettings.Language current;
    private final Callback onPick;

    public LazyContentLambda(List sections, AppSettings.Language current, Callback onPick, int index) {
        this.sections = sections;
        this.current = current;
        this.onPick = onPick;
    }

    @Override
    public Object invoke(Object scope) {
        // The scope argument must be a LazyListBuilder, or the cast throws.
        return LanguagePickerDialogKt.addLanguageSections(sections, current, onPick, (LazyListBuilder) scope);
    }
}
