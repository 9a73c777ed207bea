/*
 * Holds the arguments of one LaneGantryPanel call so the composition can rerun it: invoke passes
 * the stored panel, modifier, icon, changed and defaults to replayLaneGantryPanel along with the
 * new Composer and force flags.
 */
package unnamed;

import com.eltatec.app.ui.components.GantryPanel;
import com.eltatec.app.ui.components.LaneGantryPanelKt;

/** The restart block of LaneGantryPanel: replays it with the same arguments. */
public final class LaneGantryPanelReplay implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final GantryPanel panel;
    private final Modifier2 modifier;
    private final String destIcon;
    private final int changed;
    private final int defaults;

    /**
     * The fields are final and set only here, so every replay sees the arguments of the call that
     * built this object.
     */
    public LaneGantryPanelReplay(GantryPanel panel, Modifier2 modifier, String destIcon, int changed, int defaults, int index) {
        this.panel = panel;
        this.modifier = modifier;
        this.destIcon = destIcon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return LaneGantryPanelKt.replayLaneGantryPanel(panel, modifier, destIcon, changed, defaults, (Composer2) composer, (Integer) force);
    }
}
