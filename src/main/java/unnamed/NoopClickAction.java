package unnamed;

import com.eltatec.app.ui.community.WrongSpeedLimitModalKt;

/** App lambda (1): the click that the wrong-speed-limit card swallows. */
public final class NoopClickAction implements Thunk {
    public NoopClickAction(int index) {
    }

    @Override
    public Object invoke() {
        return WrongSpeedLimitModalKt.noOp();
    }
}
