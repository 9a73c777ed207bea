/*
 * Receives the switch's new value and casts it to Boolean. It passes that value, with the captured
 * state, to OfflinePacksScreenKt.onWifiOnlyChange and returns that call's result.
 */
package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's Wi-Fi-only switch (index 27). */
public final class ToggleLambda implements Callback {
    private final MutableFloatState2 wifiState;

    public ToggleLambda(MutableFloatState2 wifiState, int index) {
        this.wifiState = wifiState;
    }

    @Override
    public Object invoke(Object value) {
        return OfflinePacksScreenKt.onWifiOnlyChange(wifiState, (Boolean) value);
    }
}
