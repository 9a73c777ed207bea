package unnamed;

import com.eltatec.app.ui.screens.InfoScreenKt;

/** App click lambdas by index: 8 shows the what's-new dialog, 9 hides it. */
public final class FunctionWrapper implements ClickAction {
    private final MutableFloatState2 state;
    private final int index;

    public FunctionWrapper(MutableFloatState2 state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return index == 8 ? InfoScreenKt.showWhatsNew(state) : InfoScreenKt.hideWhatsNew(state);
    }
}
