/*
 * Packs the arguments of one road-badge composable call so it can be run again through the
 * two-argument callback. The constructor stores the style, payload, modifier and two integers.
 * invoke casts its arguments to a composer and a changed-flags integer, then forwards everything
 * to one of four RoadBadgeKt recompose functions, chosen by kind.
 */
package com.eltatec.app.ui.components;

import unnamed.Callback2;
import unnamed.Composer2;
import unnamed.zx1;

public final class RoadBadgeInvoker implements Callback2 {
    public final int kind;
    public final BadgeStyle style;
    public final Object payload;
    public final zx1 modifier;
    public final int primaryInt;
    public final int secondaryInt;

    public RoadBadgeInvoker(BadgeStyle style, Object payload, zx1 modifier, int primaryInt, int secondaryInt, int kind) {
        this.kind = kind;
        this.style = style;
        this.payload = payload;
        this.modifier = modifier;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0, 1 and 2 need payload to be a String, and any other kind needs a ParsedRoadRef.
        // A payload of the wrong type fails with ClassCastException at the cast, as does a
        // changedArg that is not an Integer.
        switch (kind) {
            case 0:
                var composer = (Composer2) composerArg;
                int changedC = (Integer) changedArg;
                return RoadBadgeKt.recomposeRoadBadge(style, (String) payload, modifier, primaryInt, secondaryInt, composer, changedC);
            case 1:
                var composer2 = (Composer2) composerArg;
                int changedB = (Integer) changedArg;
                return RoadBadgeKt.recomposeRoadBadgeLabel(style, (String) payload, modifier, primaryInt, secondaryInt, composer2, changedB);
            case 2:
                var composer3 = (Composer2) composerArg;
                int changedH = (Integer) changedArg;
                return RoadBadgeKt.recomposeRoadBadgeText(style, (String) payload, modifier, primaryInt, secondaryInt, composer3, changedH);
            default:
                var composer4 = (Composer2) composerArg;
                int changedCRef = (Integer) changedArg;
                return RoadBadgeKt.recomposeParsedRoadBadge(style, (ParsedRoadRef) payload, modifier, primaryInt, secondaryInt, composer4, changedCRef);
        }
    }
}
