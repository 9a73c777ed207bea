/*
 * Holds a recent client name and the field's text state so that a click passes both to
 * pickRecentBusinessClient. Both invoke forms end in that call, and the single argument is
 * dropped.
 */
package unnamed;

import com.eltatec.app.ui.screens.GpsScreenDialogsKt;

/** App action: 0 puts a recent client in the client dialog's field. */
public final class RecentClientAction implements Callback {
    private final String client;
    private final MutableValue textState;

    public RecentClientAction(String client, MutableValue textState, int id) {
        this.client = client;
        this.textState = textState;
    }

    @Override
    public Object invoke() {
        // The state is passed first and the client name second, the reverse of the constructor's
        // order.
        return GpsScreenDialogsKt.pickRecentBusinessClient(textState, client);
    }

    @Override
    public Object invoke(Object ignored) {
        return invoke();
    }
}
