/*
 * Captures a distance and the landscape flag. On each invoke it passes them, with the composer and
 * changed flags, to TollPanelKt.tollPanelContent. The order there is the reverse of the
 * constructor's: isLandscape comes first, then the distance.
 */
package unnamed;

import com.eltatec.app.ui.screens.TollPanelKt;

/** The toll panel's Surface content. */
public final class TollPanelBody implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int tollResultDistance;
    private final boolean isLandscape;

    public TollPanelBody(int tollResultDistance, boolean isLandscape) {
        this.tollResultDistance = tollResultDistance;
        this.isLandscape = isLandscape;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return TollPanelKt.tollPanelContent(isLandscape, tollResultDistance, (Composer) composer, (Integer) changed);
    }
}
