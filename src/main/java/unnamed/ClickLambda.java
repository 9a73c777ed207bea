/*
 * Click handler for one radius chip that reports its radius through the captured callback when
 * invoked.
 */
package unnamed;

import com.eltatec.app.ui.screens.OfflinePacksScreenKt;

/** OfflinePacksScreen's radius chip click (index 1). */
public final class ClickLambda implements ClickAction {
    private final int radius;
    private final Callback onRadiusChange;

    public ClickLambda(int radius, int index, Callback onRadiusChange) {
        this.radius = radius;
        this.onRadiusChange = onRadiusChange;
    }

    @Override
    public Object invoke() {
        // The callback comes first and the radius second, the reverse of the constructor's order.
        return OfflinePacksScreenKt.onRadiusChipClick(onRadiusChange, radius);
    }
}
