/*
 * Provides two fixed composable bodies for the energy statistics screen: a back-arrow icon and a
 * Column with a title and body for when there is no data yet. Both bodies read the changed bits,
 * let the composer's T decide whether to emit content, call W otherwise, and return fg3.a. Their
 * w40 wrappers are built once in the static initializer and returned by the two getters.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;

import unnamed.ComposableSingletonLambda;
import unnamed.ScopedSingletonLambda;
import unnamed.SharedOutlines;
import unnamed.a60;
import unnamed.az0;
import unnamed.b20;
import unnamed.be3;
import unnamed.d11;
import unnamed.da1;
import unnamed.ei2;
import unnamed.fd1;
import unnamed.fg3;
import unnamed.hr0;
import unnamed.i01;
import unnamed.i60;
import unnamed.ic2;
import unnamed.j01;
import unnamed.n33;
import unnamed.o20;
import unnamed.oa;
import unnamed.q20;
import unnamed.r20;
import unnamed.r91;
import unnamed.t93;
import unnamed.v60;
import unnamed.w40;
import unnamed.wx1;
import unnamed.xd;
import unnamed.ze3;
import unnamed.zx1;

public final class ComposableSingletons$EnergyStatsScreenKt {
    public static final ComposableSingletons$EnergyStatsScreenKt INSTANCE;
    private static i01 backIconLambda;
    private static j01 emptyStatsLambda;

    public static fg3 backIcon(i60 composer, int changed) {
        return backIconBody(composer, changed);
    }

    public static fg3 emptyStats(r20 columnScope, i60 composer, int changed) {
        return emptyStatsBody(columnScope, composer, changed);
    }

    private static final fg3 emptyStatsBody(r20 columnScope, i60 composer, int changed) {
        // A changed value of 16 makes shouldCompose false; 17 or 0 make it true. Bit 0 goes to T
        // separately.
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            wx1 modifier = wx1.a;
            // xd.F gets 20.0F here, compared with 16.0F for the AI settings cards.
            zx1 paddedModifier = xd.F(modifier, 20.0F);
            q20 measurePolicy = o20.a(fd1.e, oa.r, composerImpl, 0);
            // Long.hashCode xors the high and low halves of T. For example, 0x200000003L gives 1.
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            ic2 localMap = composerImpl.m();
            zx1 materializedModifier = ei2.E(composerImpl, paddedModifier);
            v60 nodeFactory = a60.b;
            // Inline Column: emit the layout node, then set its policy, locals, key hash and modifier
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.o0();
            }
            be3.f(composerImpl, a60.f, measurePolicy);
            be3.f(composerImpl, a60.e, localMap);
            be3.f(composerImpl, a60.g, Integer.valueOf(compoundKeyHash));
            be3.e(composerImpl, a60.h);
            be3.f(composerImpl, a60.d, materializedModifier);
            AppSettings appSettings = AppSettings.INSTANCE;
            String label = appSettings.label("energy_stats_empty_title");
            // The title uses the fixed colour b20.c, while the body below uses an ei2.e colour.
            // Neither follows TokensKt.
            t93.b(n33.z0(label) ? "Aucune donn\u00e9e pour l'instant" : label, null, b20.c, hr0.B(15), null, az0.i, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
            // spacedLabel runs between the two texts with 8.0F. Its returned string gets the same
            // n33.z0 fallback check as a plain label.
            String str2 = SharedOutlines.spacedLabel(modifier, 8.0F, composerImpl, appSettings, "energy_stats_empty_body");
            t93.b(n33.z0(str2)
                    ? "Pour commencer \u00e0 voir tes d\u00e9penses, dis \u00ab j'ai fait le plein \u00bb ou \u00ab j'ai recharg\u00e9 \u00bb \u00e0 EltaTec et donne le prix quand il te le demande. Les stats appara\u00eetront automatiquement ici."
                    : str2, null, ei2.e(4291548641L), hr0.B(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 24960, 0, 262122);
            // Closes the Column opened by f0. Both texts and anything spacedLabel emits belong
            // inside it.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    public final i01 getBackIconLambda() {
        return backIconLambda;
    }

    private static final fg3 backIconBody(i60 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            da1 backArrow = ze3.s();
            // This icon reads key "back" rather than the achievement screen's "cd_back", and it
            // falls back to "Retour".
            String label = AppSettings.INSTANCE.label("back");
            // The fixed tint b20.c replaces the theme colour, and r91.a receives 3072 where the
            // achievement icon passes 0.
            r91.a(backArrow, n33.z0(label) ? "Retour" : label, null, b20.c, composerImpl, 3072, 4);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    static {
        INSTANCE = new ComposableSingletons$EnergyStatsScreenKt();
        // The keys differ from each other and from both other back-icon keys: -684923143 here,
        // versus 1624866979 and 1733369193.
        backIconLambda = new w40(-684923143, new ComposableSingletonLambda(18), false);
        emptyStatsLambda = new w40(1276148734, new ScopedSingletonLambda(17), false);
    }

    public final j01 getEmptyStatsLambda() {
        return emptyStatsLambda;
    }
}
