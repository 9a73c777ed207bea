/*
 * Holds a fixed, ordered list of eight display themes and looks a theme up by its id. The static
 * initializer builds the list once, from an id, a string key, six colors made by
 * ColorFactory.fromArgb and a trailing null for each theme. List order matters: lookup returns the
 * first matching id, and index zero is the fallback.
 */
package com.eltatec.app.ui.components;

import java.util.Iterator;
import java.util.List;

import unnamed.ArrayListUtils;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import unnamed.Objects2;

public final class DigitalThemeKt {
    /**
     * Built once at class load and never reassigned. Element 0 must stay the "default" theme
     * because digitalThemeById falls back to it.
     */
    private static final List<DigitalTheme> DIGITAL_THEMES;

    static {
        int index = ColorUtils.flags;
        // The first theme's first two colors come from the locals j and j2, and j is taken from
        // ColorUtils.defaultColor rather than from a literal.
        long j = ColorUtils.defaultColor;
        long j2 = ColorFactory.fromArgb(4294967295L);
        // The eight ids are distinct, so any id in the list matches exactly one entry. Every entry
        // passes null as its last argument.
        DIGITAL_THEMES = ArrayListUtils.listOf(new DigitalTheme("default", "digital_theme_default", j, j2, ColorFactory.fromArgb(4294940672L), ColorFactory.fromArgb(4293870660L), ColorFactory.fromArgb(4288323750L), ColorFactory.fromArgb(4293454056L), null), new DigitalTheme("lcd", "digital_theme_lcd", ColorFactory.fromArgb(4278852106L), ColorFactory.fromArgb(4281597747L), ColorFactory.fromArgb(4291624755L), ColorFactory.fromArgb(4294962688L), ColorFactory.fromArgb(4284922726L), ColorFactory.fromArgb(4287168392L), null), new DigitalTheme("led", "digital_theme_led", ColorFactory.fromArgb(4278845440L), ColorFactory.fromArgb(4294914096L), ColorFactory.fromArgb(4294953984L), ColorFactory.fromArgb(4294945280L), ColorFactory.fromArgb(4291576900L), ColorFactory.fromArgb(4294930544L), null), new DigitalTheme("amber", "digital_theme_amber", ColorFactory.fromArgb(4279897856L), ColorFactory.fromArgb(4294948864L), ColorFactory.fromArgb(4294955104L), ColorFactory.fromArgb(4294923554L), ColorFactory.fromArgb(4291594240L), ColorFactory.fromArgb(4294955104L), null), new DigitalTheme("hud", "digital_theme_hud", ColorFactory.fromArgb(4278587936L), ColorFactory.fromArgb(4278248959L), ColorFactory.fromArgb(4294956864L), ColorFactory.fromArgb(4294918273L), ColorFactory.fromArgb(4285511897L), ColorFactory.fromArgb(4289979900L), null), new DigitalTheme("mono", "digital_theme_mono", ColorFactory.fromArgb(4279900698L), ColorFactory.fromArgb(4294309365L), ColorFactory.fromArgb(4294948685L), ColorFactory.fromArgb(4294929259L), ColorFactory.fromArgb(4287137928L), ColorFactory.fromArgb(4294967295L), null), new DigitalTheme("neon_pink", "digital_theme_neon_pink", ColorFactory.fromArgb(4279503391L), ColorFactory.fromArgb(4294918273L), ColorFactory.fromArgb(4294956864L), ColorFactory.fromArgb(4294960896L), ColorFactory.fromArgb(4289956095L), ColorFactory.fromArgb(4294934699L), null), new DigitalTheme("ice", "digital_theme_ice", ColorFactory.fromArgb(4279113504L), ColorFactory.fromArgb(4293457151L), ColorFactory.fromArgb(4294951175L), ColorFactory.fromArgb(4284790262L), ColorFactory.fromArgb(4286556103L), ColorFactory.fromArgb(4291618047L), null));
    }

    /**
     * Returns the shared list itself, so every call sees the same instance.
     */
    public static final List<DigitalTheme> getDIGITAL_THEMES() {
        return DIGITAL_THEMES;
    }

    /**
     * Scans the list in order, comparing ids with Objects2.areEqual, and stops at the first match.
     * For example, "lcd" returns the second entry, while an id absent from the list, such as
     * "xyz", yields the "default" entry.
     */
    public static final DigitalTheme digitalThemeById(String id) {
        Object obj;
        Iterator<DigitalTheme> it = DIGITAL_THEMES.iterator();
        while (true) {
            if (!it.hasNext()) {
                // When the iterator runs out, obj is left null, which tells the code below that
                // there was no match.
                obj = null;
                break;
            } else {
                obj = it.next();
                if (Objects2.areEqual(((DigitalTheme) obj).getId(), id)) {
                    break;
                }
            }
        }
        DigitalTheme digitalTheme = (DigitalTheme) obj;
        // Unknown ids fall back to the first (default) theme
        return digitalTheme == null ? DIGITAL_THEMES.get(0) : digitalTheme;
    }
}
