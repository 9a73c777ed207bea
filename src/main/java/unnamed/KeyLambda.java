package unnamed;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.components.LanguagePickerDialogKt;

/** App lambda (a lazy item's key) by index: 17 a language row's key. */
public final class KeyLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public KeyLambda(int index) {
    }

    @Override
    public Object invoke(Object language) {
        return LanguagePickerDialogKt.languageKey((AppSettings.Language) language);
    }
}
