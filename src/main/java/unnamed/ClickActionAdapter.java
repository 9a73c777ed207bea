package unnamed;

import com.eltatec.app.ui.community.WrongSpeedLimitModalKt;

/** App lambda (13): the wrong-speed-limit modal's back action, which dismisses it. */
public final class ClickActionAdapter implements Thunk {
    private final Thunk onDismiss;

    public ClickActionAdapter(Thunk onDismiss, int index) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        return WrongSpeedLimitModalKt.dismiss(onDismiss);
    }
}
