/*
 * Draws a round speed-limit sign. A canvas paints a disc with a red ring, the limit number sits in
 * the center, and a rain badge appears in a corner only when showRain is true and the rain
 * speed-limit setting is on. compact switches the sign, number, badge and icon sizes between a
 * small and a large set. The modifier is optional through bit 8 of $default and falls back to
 * wx1.a. The restart hook resends all four arguments.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.a60;
import unnamed.as;
import unnamed.az0;
import unnamed.b20;
import unnamed.b60;
import unnamed.be3;
import unnamed.bs2;
import unnamed.cd;
import unnamed.d11;
import unnamed.da1;
import unnamed.ei2;
import unnamed.fg3;
import unnamed.fk2;
import unnamed.fs0;
import unnamed.h60;
import unnamed.hr0;
import unnamed.i60;
import unnamed.ic2;
import unnamed.jy2;
import unnamed.ly2;
import unnamed.nd0;
import unnamed.oa;
import unnamed.ou1;
import unnamed.pt;
import unnamed.r91;
import unnamed.si;
import unnamed.t93;
import unnamed.ud3;
import unnamed.ul0;
import unnamed.uz0;
import unnamed.v33;
import unnamed.v60;
import unnamed.vu1;
import unnamed.w13;
import unnamed.wx1;
import unnamed.xd;
import unnamed.z62;
import unnamed.zo2;
import unnamed.zx1;

public final class SpeedLimitSignKt {

    /**
     * The $dirty slots are limit at mask 6 (4 or 2), compact at 48 (32 or 16), showRain at 384
     * (256 or 128) and modifier at 3072 (2048 or 1024).
     */
    public static final void SpeedLimitSign(int limit, boolean compact, boolean showRain, zx1 modifier, i60 $composer, int $changed, int $default) {
        int $dirty = $changed;
        d11 $composer2 = (d11) $composer;
        $composer2.d0(-1367414625);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.e(limit) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.h(compact) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.h(showRain) ? 256 : 128;
        }
        // A defaulted modifier gets slot bits 3072, with no g() check. modifier2 is swapped for
        // wx1.a only inside the branch below.
        int modifierDefault = $default & 8;
        zx1 modifier2;
        if (modifierDefault != 0) {
            $dirty |= 3072;
            modifier2 = modifier;
        } else if (($changed & 3072) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.g(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1171 is 1024 + 128 + 16 + 2 + 1, and 1170 is the all-low-slots value with bit 0 clear.
        // For example, if limit's slot holds 4, $dirty is 1172, and 1172 & 1171 gives 1168, so the
        // check is true.
        if ($composer2.T($dirty & 1, ($dirty & 1171) != 1170)) {
            zx1 companion = wx1.a;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            // compact gives sign 64, number 22, badge 22 and icon 14. Otherwise these are 96, 34,
            // 32 and 20.
            float signSize = compact ? 64.0F : 96.0F;
            long numberSizeSp = hr0.B(compact ? 22 : 34);
            float rainLabelDp = compact ? 22.0F : 32.0F;
            float rainIconDp = compact ? 14.0F : 20.0F;
            zx1 modifier3 = ly2.n(modifier2, signSize);
            vu1 boxMeasurePolicy = pt.d(oa.f, false);
            int currentCompositeKeyHash$iv = Long.hashCode($composer2.T);
            ic2 currentCompositionLocalMap$iv = $composer2.m();
            zx1 it$iv = ei2.E($composer2, modifier3);
            b60.c.getClass();
            v60 factory = a60.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.l(factory);
            } else {
                $composer2.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f($composer2, setMeasurePolicy, boxMeasurePolicy);
            si setCompositionLocalMap = a60.e;
            be3.f($composer2, setCompositionLocalMap, currentCompositionLocalMap$iv);
            Integer compositeKeyHash = currentCompositeKeyHash$iv;
            si setCompositeKeyHash = a60.g;
            be3.f($composer2, setCompositeKeyHash, compositeKeyHash);
            cd applyCompositeKeyHash = a60.h;
            be3.e($composer2, applyCompositeKeyHash);
            si setModifier = a60.d;
            be3.f($composer2, setModifier, it$iv);
            oa boxScope = oa.y;
            zx1 canvasModifier = ly2.e(companion, 1.0F);
            // The bs2 with tag 9 captures no per-call values, so it is created only while the slot
            // holds h60.a and is reused after that.
            Object onDraw = $composer2.Q();
            if (onDraw == h60.a) {
                onDraw = new bs2(9);
                $composer2.l0(onDraw);
            }
            xd.b(54, $composer2, (uz0) onDraw, canvasModifier);
            String limitText = String.valueOf(limit);
            long numberColor = b20.b;
            az0 fontWeight = az0.k;
            as center = oa.j;
            // The number is the decimal string of limit, centered in the box through boxScope.a
            // with oa.j, in b20.b color and az0.k weight.
            t93.b(limitText, boxScope.a(companion, center), numberColor, numberSizeSp, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 1573248, 0, 262056);
            AppSettings settings;
            // Rain badge only when the rain speed limit setting is on
            if (showRain && (settings = AppSettings.INSTANCE).getRainSpeedLimitEnabled()) {
                // The two branches open groups with different keys through b0, and both close with
                // q(false).
                $composer2.b0(895597147);
                // The badge is placed with oa.n, offset 4 and 4, sized rainLabelDp, clipped with
                // zo2.a and filled with a fixed color.
                zx1 modifier4 = ou1.h(z62.f(ly2.n(ou1.J(boxScope.a(companion, oa.n), 4.0F, 4.0F), rainLabelDp), zo2.a), ei2.e(4280191205L), nd0.g);
                vu1 boxMeasurePolicy2 = pt.d(center, false);
                int currentCompositeKeyHash$iv2 = Long.hashCode($composer2.T);
                ic2 currentCompositionLocalMap$iv2 = $composer2.m();
                zx1 it$iv2 = ei2.E($composer2, modifier4);
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.l(factory);
                } else {
                    $composer2.o0();
                }
                be3.f($composer2, setMeasurePolicy, boxMeasurePolicy2);
                be3.f($composer2, setCompositionLocalMap, currentCompositionLocalMap$iv2);
                w13.r(currentCompositeKeyHash$iv2, $composer2, setCompositeKeyHash, $composer2, applyCompositeKeyHash);
                be3.f($composer2, setModifier, it$iv2);
                // The icon gets the rain_speed_limit label as its second argument, is sized
                // rainIconDp and is tinted b20.c.
                da1 rainIcon = ud3.c();
                String rainLabel = settings.label("rain_speed_limit");
                long iconTint = b20.c;
                r91.a(rainIcon, rainLabel, ly2.n(companion, rainIconDp), iconTint, $composer2, 3072, 0);
                // q(true) closes the badge node, and q(false) closes the group opened by b0 at the
                // start of this branch.
                $composer2.q(true);
                $composer2.q(false);
            } else {
                $composer2.b0(896225641);
                $composer2.q(false);
            }
            $composer2.q(true);
        } else {
            $composer2.W();
        }
        fk2 endRestartGroup = $composer2.u();
        if (endRestartGroup != null) {
            zx1 restartModifier = modifier2;
            // The lambda captures modifier2, so a defaulted modifier is resent as wx1.a together
            // with the original $default bits.
            endRestartGroup.d = (composer, changed) -> restartSpeedLimitSign(limit, compact, showRain, restartModifier, $changed, $default, (i60) composer, (Integer) changed);
        }
    }

    // White disc with a red ring around it
    private static final fg3 SpeedLimitSign$lambda$0$0$0(ul0 $this$Canvas) {
        // The radius is half of jy2.c applied to d(). d() packs two floats in one long, with the
        // high 32 bits and the low 32 bits each a raw float pattern.
        float radius = jy2.c($this$Canvas.d()) / 2.0F;
        float centerX = Float.intBitsToFloat((int) ($this$Canvas.d() >> 32)) / 2.0F;
        float centerY = Float.intBitsToFloat((int) ($this$Canvas.d() & 0xffffffffL)) / 2.0F;
        // Each half is repacked the same way: centerX in the high 32 bits, and centerY masked to
        // the low 32 so a negative int cannot spill sign bits into the high half.
        long scaledOffset = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        ul0.M($this$Canvas, ei2.e(4294967295L), radius, scaledOffset, null, 120);
        // The ring sits at radius minus 9% with a v33 width of 18% of radius, and half of that
        // width is 9%. For example, radius 48 gives 43.68 + 4.32 = 48, so the ring's outer edge
        // meets the disc edge.
        ul0.M($this$Canvas, TokensKt.getErrRed(), radius - 0.09F * radius, scaledOffset, new v33(radius * 0.18F, 0.0F, 0, 0, null, 30), 104);
        return fg3.a;
    }

    /**
     * This calls SpeedLimitSign again with $changed with bit 0 set, passed through fs0.C. The
     * trailing int is not used.
     */
    private static final fg3 SpeedLimitSign$lambda$1(int limit, boolean compact, boolean showRain, zx1 modifier, int $changed, int $default, i60 $composer,
            int force) {
        SpeedLimitSign(limit, compact, showRain, modifier, $composer, fs0.C($changed | 1), $default);
        return fg3.a;
    }

    public static fg3 restartSpeedLimitSign(int limit, boolean compact, boolean showRain, zx1 modifier, int $changed, int $default, i60 $composer, int force) {
        return SpeedLimitSign$lambda$1(limit, compact, showRain, modifier, $changed, $default, $composer, force);
    }

    public static fg3 drawSpeedLimitSign(ul0 $this$Canvas) {
        return SpeedLimitSign$lambda$0$0$0($this$Canvas);
    }
}
