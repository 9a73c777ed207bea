/*
 * Holds a dismiss action, a Context and one SOS number. On click it passes all three to
 * SosDialogKt.dialNumber and returns its result. The dismiss action is handed over, not run here.
 */
package unnamed;

import android.content.Context;

import com.eltatec.app.data.HighwaySosNumbers;
import com.eltatec.app.ui.components.SosDialogKt;

/** App click lambdas, by id: 17 the SOS dialog's dial of a number. */
public final class DialAction implements ClickAction {
    private final ClickAction onDismiss;
    private final Context context;
    private final HighwaySosNumbers.SosNumber number;

    public DialAction(ClickAction onDismiss, Context context, HighwaySosNumbers.SosNumber number, int id) {
        this.onDismiss = onDismiss;
        this.context = context;
        this.number = number;
    }

    @Override
    public Object invoke() {
        return SosDialogKt.dialNumber(onDismiss, context, number);
    }
}
