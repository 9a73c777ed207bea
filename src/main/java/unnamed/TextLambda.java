/*
 * Composable content that draws one recent client's label: it holds the label text and, on each
 * invoke, passes it with the wrapped composer and the Integer mask to
 * GpsScreenDialogsKt.businessClientRecentLabel.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App composable content: 2 a recent client's chip label. */
public final class TextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String text;

    public TextLambda(String text, int id) {
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object arg) {
        UiComposer c = ComposerImpl.of(composer);
        int n = (Integer) arg;
        return GpsScreenDialogsKt.businessClientRecentLabel(text, c, n);
    }
}
