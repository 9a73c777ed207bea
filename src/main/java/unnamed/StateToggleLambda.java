package unnamed;

import com.eltatec.app.ui.screens.ComposableSingletons$SettingsScreenKt;

/** App lambda: 8 shows the Android Auto help (sets the state true), 9 hides it. */
public final class StateToggleLambda implements Action {
    private final MutableValue helpVisible;
    private final int index;

    public StateToggleLambda(MutableValue helpVisible, int index) {
        this.helpVisible = helpVisible;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return index == 8 ? ComposableSingletons$SettingsScreenKt.showAndroidAutoHelp(helpVisible)
                : ComposableSingletons$SettingsScreenKt.hideAndroidAutoHelp(helpVisible);
    }
}
