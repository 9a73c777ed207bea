package unnamed;

import com.eltatec.app.data.HighwaySosNumbers;
import com.eltatec.app.ui.components.SosDialogKt;

/** App composable lambdas (composer, changed), by id: 20 the content of one SOS number's row. */
public final class NumberRowContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final HighwaySosNumbers.SosNumber number;

    public NumberRowContent(int id, HighwaySosNumbers.SosNumber number) {
        this.number = number;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return SosDialogKt.sosNumberRowContent(number, ComposerImpl.of(composer), (Integer) changed);
    }
}
