/*
 * Holds the text and changed flags of one InfoText call. When the runtime invokes it with a
 * composer and force flags, it hands them to InfoScreenKt.infoTextRestart to run that call again.
 */
package unnamed;

import com.eltatec.app.ui.screens.InfoScreenKt;

/** App restart block (composer, force) of InfoScreenKt.InfoText. */
public final class TextUpdateBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int changed;
    private final String text;

    public TextUpdateBlock(int changed, int id, String text) {
        this.changed = changed;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return InfoScreenKt.infoTextRestart(text, changed, ComposerImpl.of(composer), (Integer) force);
    }
}
