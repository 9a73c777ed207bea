package unnamed;

import com.eltatec.app.ui.components.LanguagePickerDialogKt;

/** App lambda (a lazy item's content) by index: 4 a language section's header. */
public final class HeaderLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final String title;

    public HeaderLambda(int index, String title) {
        this.title = title;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        return LanguagePickerDialogKt.sectionHeaderText(title, (LazyItemContext) itemScope, ComposerImpl.of(composer),
                (Integer) changed);
    }
}
