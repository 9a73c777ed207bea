/*
 * Holds two fixed colour sets, DARK and LIGHT, built once during class initialisation. Both are
 * exposed as static fields and through getters on the single INSTANCE.
 */
package com.eltatec.app.ui.components;

import unnamed.ColorValues;
import unnamed.UiHelpers;

public final class ExpertPalette {
    public static final int $stable = 0;
    public static final ExpertPalette INSTANCE = new ExpertPalette();
    public static final ExpertColors DARK;
    public static final ExpertColors LIGHT;

    static {
        long white;
        // white is assigned inside the argument list as DARK's eleventh value. Java evaluates
        // arguments left to right, so it is set before the fourteenth argument reads it.
        DARK = new ExpertColors(UiHelpers.colorFromLong(4278519830L), UiHelpers.colorFromLong(4280166715L),
                UiHelpers.colorFromLong(4278519830L), UiHelpers.colorFromLong(4286067983L),
                UiHelpers.colorFromLong(4279899140L), UiHelpers.colorFromLong(4286520605L),
                UiHelpers.colorFromLong(4279895304L), UiHelpers.colorFromLong(4294507260L),
                UiHelpers.colorFromLong(4291548641L), UiHelpers.colorFromLong(4287931320L),
                white = ColorValues.WHITE, UiHelpers.colorFromLong(4287931320L),
                UiHelpers.colorFromLong(4280232247L), white, UiHelpers.colorFromLong(4291548641L),
                UiHelpers.colorFromLong(4278915622L), UiHelpers.colorFromInt(1080256241), null);
        // LIGHT passes the same shape as DARK: seventeen colours followed by null, with the last
        // colour built by colorFromInt instead of colorFromLong.
        LIGHT = new ExpertColors(UiHelpers.colorFromLong(4294309626L), UiHelpers.colorFromLong(4282865001L),
                UiHelpers.colorFromLong(4287931320L), UiHelpers.colorFromLong(4292441862L),
                UiHelpers.colorFromLong(4294688548L), UiHelpers.colorFromLong(4292617766L),
                UiHelpers.colorFromLong(4294747557L), UiHelpers.colorFromLong(4294967295L),
                UiHelpers.colorFromLong(4281549141L), UiHelpers.colorFromLong(4285231744L),
                UiHelpers.colorFromLong(4279179050L), UiHelpers.colorFromLong(4281549141L),
                UiHelpers.colorFromLong(4293257195L), UiHelpers.colorFromLong(4279179050L),
                UiHelpers.colorFromLong(4283127139L), UiHelpers.colorFromLong(4294967295L),
                UiHelpers.colorFromInt(1082232056), null);
    }

    private ExpertPalette() {
    }

    /**
     * Both getters return the same instances as the static fields, so all callers share one
     * ExpertColors per set.
     */
    public final ExpertColors getDARK() {
        return DARK;
    }

    public final ExpertColors getLIGHT() {
        return LIGHT;
    }
}
