/*
 * Composable body chosen by index over one captured state; the content renderer receives that
 * state plus the unwrapped composer and changed mask.
 */
package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's composable bodies over one state: 9 the Wi-Fi card, 8 the dialog's cancel button. */
public final class ClickLambda2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final MutableFloatState2 state;
    private final int index;

    public ClickLambda2(MutableFloatState2 state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only 9 is tested, so 8 and every other value reach dismissButtonContent.
        if (index == 9) {
            return OfflinePacksScreenKt.wifiCardContent(state, ComposerImpl.of(composer), (Integer) changed);
        }
        return OfflinePacksScreenKt.dismissButtonContent(state, ComposerImpl.of(composer), (Integer) changed);
    }
}
