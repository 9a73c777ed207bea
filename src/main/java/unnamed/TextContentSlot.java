/*
 * Content slot for the close button of the wrong-speed-limit modal: it keeps one colour and, on
 * each invoke, draws WrongSpeedLimitModalKt.alertOkButton with that colour and the runtime's
 * composer.
 */
package unnamed;

import com.eltatec.app.ui.community.WrongSpeedLimitModalKt;

/** App lambda (1): the wrong-speed-limit modal's close button content. */
public final class TextContentSlot implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final long color;

    public TextContentSlot(int index, long color) {
        this.color = color;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return WrongSpeedLimitModalKt.alertOkButton(color, ComposerImpl.of(composer), (Integer) changed);
    }
}
