/*
 * Shows a rest alert that fills its parent. An outer box, filled with a fixed color, carries a
 * click modifier whose handler is a stored hx1 that does not capture onDismiss. A centered column
 * holds a large glyph, the alert_rest title, a localized message and a single button. onDismiss
 * reaches only that button, so pressing it is the only path in this code that calls it. The
 * restart hook re-runs the function with the same callback.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;

import unnamed.a60;
import unnamed.az0;
import unnamed.b20;
import unnamed.b60;
import unnamed.ba;
import unnamed.be3;
import unnamed.cd;
import unnamed.d11;
import unnamed.ef;
import unnamed.ei2;
import unnamed.fd1;
import unnamed.fg3;
import unnamed.fk2;
import unnamed.fs0;
import unnamed.gp3;
import unnamed.h60;
import unnamed.hr0;
import unnamed.hx1;
import unnamed.i60;
import unnamed.ic2;
import unnamed.kv;
import unnamed.lv;
import unnamed.ly2;
import unnamed.nd0;
import unnamed.o20;
import unnamed.oa;
import unnamed.oo2;
import unnamed.ou1;
import unnamed.pt;
import unnamed.q20;
import unnamed.si;
import unnamed.sz0;
import unnamed.t93;
import unnamed.tz1;
import unnamed.u63;
import unnamed.v60;
import unnamed.vu1;
import unnamed.w13;
import unnamed.w92;
import unnamed.wx1;
import unnamed.xd;
import unnamed.yo2;
import unnamed.yr;
import unnamed.zo2;
import unnamed.zx1;

public final class RestAlertModalKt {

    /**
     * Only onDismiss has a slot, at bits 1–2. The check ($dirty & 3) != 2 is false only when bit 0
     * is clear and that slot holds 2.
     */
    public static final void RestAlertModal(sz0 onDismiss, i60 $composer, int $changed) {
        d11 $composer2 = (d11) $composer;
        $composer2.d0(10800749);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.i(onDismiss) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer2.T($dirty & 1, ($dirty & 3) != 2)) {
            wx1 companion = wx1.a;
            // The box is full width and filled with a fixed color using the nd0.g shape.
            zx1 modifier = ou1.h(ly2.e(companion, 1.0F), ei2.e(3858759680L), nd0.g);
            // The two Q() reads take consecutive stored slots. The first yields the interaction
            // source, made with w13.g only when the slot holds h60.a. The second yields the click
            // handler, created once and stored with l0.
            Object remembered = $composer2.Q();
            ef empty = h60.a;
            tz1 interactionSource = (tz1) (remembered == empty ? w13.g($composer2) : remembered);
            Object onClick = $composer2.Q();
            if (onClick == empty) {
                onClick = new hx1(5);
                $composer2.l0(onClick);
            }
            // The box-wide handler is the stored hx1 with tag 5, not onDismiss. A maintainer
            // wanting the background to dismiss would have to pass onDismiss here.
            zx1 modifier2 = gp3.p(modifier, interactionSource, null, false, null, (sz0) onClick, 28);
            vu1 Box = pt.d(oa.j, false);
            int currentCompositeKeyHash$iv = Long.hashCode($composer2.T);
            ic2 currentCompositionLocalMap$iv = $composer2.m();
            zx1 materialized$iv = ei2.E($composer2, modifier2);
            b60.c.getClass();
            v60 factory = a60.b;
            // Each node follows the same order: f0, then l(factory) when S is true or o0
            // otherwise, then measure policy, locals, key hash, apply hash and modifier. The
            // column below repeats this, with w13.r taking the two hash steps.
            $composer2.f0();
            if ($composer2.S) {
                $composer2.l(factory);
            } else {
                $composer2.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f($composer2, setMeasurePolicy, Box);
            si setCompositionLocalMap = a60.e;
            be3.f($composer2, setCompositionLocalMap, currentCompositionLocalMap$iv);
            Integer compositeKeyHash = currentCompositeKeyHash$iv;
            si setCompositeKeyHash = a60.g;
            be3.f($composer2, setCompositeKeyHash, compositeKeyHash);
            cd applyCompositeKeyHash = a60.h;
            be3.e($composer2, applyCompositeKeyHash);
            si setModifier = a60.d;
            be3.f($composer2, setModifier, materialized$iv);
            yr horizontalAlignment = oa.s;
            // The column uses xd.H with 32 and 0, and aligns children with oa.s.
            zx1 columnModifier = xd.H(companion, 32.0F, 0.0F, 2);
            q20 Column = o20.a(fd1.e, horizontalAlignment, $composer2, 48);
            int currentCompositeKeyHash$iv2 = Long.hashCode($composer2.T);
            ic2 currentCompositionLocalMap$iv2 = $composer2.m();
            zx1 materialized$iv2 = ei2.E($composer2, columnModifier);
            $composer2.f0();
            if ($composer2.S) {
                $composer2.l(factory);
            } else {
                $composer2.o0();
            }
            be3.f($composer2, setMeasurePolicy, Column);
            be3.f($composer2, setCompositionLocalMap, currentCompositionLocalMap$iv2);
            w13.r(currentCompositeKeyHash$iv2, $composer2, setCompositeKeyHash, $composer2, applyCompositeKeyHash);
            be3.f($composer2, setModifier, materialized$iv2);
            // The glyph is drawn at size 140, with every other option left at its neutral value.
            t93.b("\u2615", null, 0L, hr0.B(140), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 24582,
                    0, 262126);
            // Spacers of 20 after the glyph and 36 before the button separate the three blocks.
            fs0.e($composer2, ly2.i(companion, 20.0F));
            AppSettings appSettings = AppSettings.INSTANCE;
            String title = appSettings.label("alert_rest");
            long textColor = b20.c;
            // textColor is reused for the button content through lv.a, so title and button text
            // share one color.
            t93.b(title, null, textColor, hr0.B(36), null, az0.k, null, 0L, null, new u63(3), 0L, 0, false, 0, 0, null, $composer2,
                    1597824, 0, 261034);
            // oo2.m takes the 12 spacer and the rest_alert_modal_message key, and its result is
            // used as the message text, drawn at 18 in a fixed color.
            t93.b(oo2.m(companion, 12.0F, $composer2, appSettings, "rest_alert_modal_message"), null, ei2.e(4292927712L), hr0.B(18), null,
                    null, null, 0L, null, new u63(3), 0L, 0, false, 0, 0, null, $composer2, 24960, 0, 261098);
            fs0.e($composer2, ly2.i(companion, 36.0F));
            w92 contentPadding = lv.a;
            // The button uses a fixed container color with textColor, a rounded shape of 28,
            // height 64 and xd.H with 8. $dirty & 0xe copies the onDismiss slot bits into its
            // flags, so for example $dirty 4 gives 4 | 0x30000030.
            kv colors = lv.a(ei2.e(4293870660L), textColor, $composer2, 12);
            yo2 shape = zo2.a(28.0F);
            nd0.b(onDismiss, xd.H(ly2.i(companion, 64.0F), 8.0F, 0.0F, 2), false, shape, colors, null, null, null,
                    ComposableSingletons$RestAlertModalKt.INSTANCE.getLambda$729927001$app(), $composer2, $dirty & 0xe | 0x30000030,
                    484);
            // These two q(true) calls pair with the two f0 opens above, the column first and then
            // the box.
            $composer2.q(true);
            $composer2.q(true);
        } else {
            $composer2.W();
        }
        // A non-null u() result gets a ba with tag 8 that holds onDismiss and the original
        // $changed.
        fk2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ba(onDismiss, $changed, 8);
        }
    }

    /**
     * This body ignores all input and only returns fg3.a; doNothing exposes it.
     */
    private static final fg3 RestAlertModal$lambda$1$0() {
        return fg3.a;
    }

    private static final fg3 RestAlertModal$lambda$3(sz0 onDismiss, int $changed, i60 $composer, int force) {
        RestAlertModal(onDismiss, $composer, fs0.C($changed | 1));
        return fg3.a;
    }

    public static fg3 restartRestAlertModal(sz0 onDismiss, int $changed, i60 $composer, int force) {
        return RestAlertModal$lambda$3(onDismiss, $changed, $composer, force);
    }

    public static fg3 doNothing() {
        return RestAlertModal$lambda$1$0();
    }
}
