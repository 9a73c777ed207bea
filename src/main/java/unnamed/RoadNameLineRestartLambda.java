/*
 * Stores every argument of a RoadNameLine call so that one class can replay any of three restart
 * points: the text, the subtitle and its color, the modifier, the line color, the font weight, the
 * line count and the masks. invoke casts the composer and unboxes the changed value once, and the
 * index then picks which RoadBadgeKt function receives the same argument list.
 */
package unnamed;

import com.eltatec.app.ui.components.RoadBadgeKt;

/**
 * The restart blocks of RoadBadgeKt.RoadNameLine: index 0 the blank text, 1 the plain text, 2 the
 * badge line, each replayed with the stored arguments.
 */
public final class RoadNameLineRestartLambda implements i01 {
    private final String text;
    private final String subtitle;
    private final long subtitleColor;
    private final zx1 modifier;
    private final long lineColor;
    private final az0 fontWeight;
    private final int lines;
    private final int changed;
    private final int defaults;
    private final int index;

    public RoadNameLineRestartLambda(String text, String subtitle, long subtitleColor, zx1 modifier, long lineColor,
            az0 fontWeight, int lines, int changed, int defaults, int index) {
        this.text = text;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.modifier = modifier;
        this.lineColor = lineColor;
        this.fontWeight = fontWeight;
        this.lines = lines;
        this.changed = changed;
        this.defaults = defaults;
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The cast throws ClassCastException if the composer is not an i60.
        i60 c = (i60) composer;
        int i = (Integer) changedArg;
        // Indexes 0 and 1 have their own cases; 2 and any other value reach the default, the
        // badge-line replay.
        switch (index) {
            case 0:
                return RoadBadgeKt.roadNameLineBlankRestart(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines, changed, defaults, c, i);
            case 1:
                return RoadBadgeKt.roadNameLineTextRestart(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines, changed, defaults, c, i);
            default:
                return RoadBadgeKt.roadNameLineBadgeRestart(text, subtitle, subtitleColor, modifier, lineColor, fontWeight, lines, changed, defaults, c, i);
        }
    }
}
