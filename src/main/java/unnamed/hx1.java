package unnamed;

import com.eltatec.app.ui.screens.RestAlertModalKt;

/** App lambdas () -> Unit, by id: 5 RestAlertModal's backdrop click (consumed, does nothing). */
public final class hx1 implements sz0 {
    public hx1(int id) {
    }

    @Override
    public Object invoke() {
        return RestAlertModalKt.doNothing();
    }
}
