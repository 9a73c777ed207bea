package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$GpsScreenKt;

/** App lambda: a button-content body (RowScope) of ComposableSingletons$GpsScreenKt chosen by index. */
public final class LambdaBlockC implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final int index;

    public LambdaBlockC(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The bodies never read their RowScope, and the runtime's scope object is not one of ours.
        ScopeReceiver receiver = scope instanceof ScopeReceiver ? (ScopeReceiver) scope : null;
        Composer2 c = (Composer2) composer;
        int flags = (Integer) changed;
        return index == 23
                ? ComposableSingletons$GpsScreenKt.activateConfirmContent(receiver, c, flags)
                : ComposableSingletons$GpsScreenKt.cancelContent(receiver, c, flags);
    }
}
