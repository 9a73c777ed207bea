/*
 * Keeps a StatLine call's label, value, highlight flag and masks so the composition can run it
 * again; invoke passes them, with the composer and the force value, to
 * EnergyStatsScreenKt.StatLine$lambda$1.
 */
package unnamed;

import com.eltatec.app.ui.screens.EnergyStatsScreenKt;

/** The restart block of EnergyStatsScreenKt's StatLine. */
public final class p30 implements i01 {
    private final String label;
    private final String value;
    private final boolean highlight;
    /**
     * changed and defaults stay as the first call set them, so every rerun sees the same masks.
     */
    private final int changed;
    private final int defaults;

    public p30(String label, String value, boolean highlight, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.highlight = highlight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return EnergyStatsScreenKt.StatLine$lambda$1(label, value, highlight, changed, defaults, ComposerImpl.of(composer), (Integer) force);
    }
}
