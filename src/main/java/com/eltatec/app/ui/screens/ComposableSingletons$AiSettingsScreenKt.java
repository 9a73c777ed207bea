/*
 * Provides the fixed composable bodies that the AI settings screen reuses: a title, a back icon,
 * an ellipsis, the contents of the save, test and wipe-keys buttons, a privacy card and a catalog
 * of AI features. Each public static method forwards its arguments to a private body. Each body
 * reads the changed bits, lets the composer's T decide whether to emit content, calls W otherwise,
 * and returns fg3.a. Most text comes from AppSettings.label with a hard-coded French fallback. The
 * static initializer builds one w40 per field, and the getters return those shared objects.
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import unnamed.ComposableSingletonLambda;
import unnamed.PathOutlines;
import unnamed.ScopedSingletonLambda;
import unnamed.SharedOutlines;
import unnamed.a60;
import unnamed.az0;
import unnamed.b20;
import unnamed.be3;
import unnamed.ca1;
import unnamed.d11;
import unnamed.da1;
import unnamed.ei2;
import unnamed.ev1;
import unnamed.fd1;
import unnamed.fg3;
import unnamed.fs0;
import unnamed.g13;
import unnamed.hp2;
import unnamed.hr0;
import unnamed.i01;
import unnamed.i60;
import unnamed.ic2;
import unnamed.ii3;
import unnamed.j01;
import unnamed.ly2;
import unnamed.n33;
import unnamed.nz0;
import unnamed.o20;
import unnamed.oa;
import unnamed.p53;
import unnamed.q20;
import unnamed.r20;
import unnamed.r91;
import unnamed.t93;
import unnamed.v60;
import unnamed.w40;
import unnamed.wx1;
import unnamed.xd;
import unnamed.ze3;
import unnamed.zq0;
import unnamed.zx1;

public final class ComposableSingletons$AiSettingsScreenKt {
    public static final ComposableSingletons$AiSettingsScreenKt INSTANCE;
    /**
     * Every field is assigned once in the static initializer and only read by its getter. The
     * three i01 fields are named after the bodies that take no scope. The five j01 fields are
     * named after the bodies that take a row or column scope.
     */
    private static i01 aiSettingsTitleLambda;
    private static i01 backIconLambda;
    private static j01 catalogContentLambda;
    private static i01 ellipsisLambda;
    private static j01 privacyCardLambda;
    private static j01 saveKeyButtonLambda;
    private static j01 testKeyButtonLambda;
    private static j01 wipeKeysButtonLambda;

    /**
     * This entry point only forwards to the matching private body with the same arguments. The
     * other seven follow the same shape.
     */
    public static fg3 privacyCard(r20 columnScope, i60 composer, int changed) {
        return privacyCardBody(columnScope, composer, changed);
    }

    public static fg3 backIcon(i60 composer, int changed) {
        return backIconBody(composer, changed);
    }

    public static fg3 saveKeyButton(hp2 rowScope, i60 composer, int changed) {
        return saveKeyButtonBody(rowScope, composer, changed);
    }

    public static fg3 title(i60 composer, int changed) {
        return titleBody(composer, changed);
    }

    public static fg3 wipeKeysButton(hp2 rowScope, i60 composer, int changed) {
        return wipeKeysButtonBody(rowScope, composer, changed);
    }

    public static fg3 catalogContent(r20 columnScope, i60 composer, int changed) {
        return catalogContentBody(columnScope, composer, changed);
    }

    public static fg3 ellipsis(i60 composer, int changed) {
        return ellipsisBody(composer, changed);
    }

    public static fg3 testKeyButton(hp2 rowScope, i60 composer, int changed) {
        return testKeyButtonBody(rowScope, composer, changed);
    }

    private static final fg3 backIconBody(i60 composer, int changed) {
        // Bodies without a scope test bits 0–1 of changed. A value of 2 gives false, while 0, 1 or
        // 3 give true. Bit 0 is also passed to T on its own.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // The "cd_back" label is passed as r91.a's second argument, the slot the button icons
            // leave null. No fallback text is applied here, so whatever label returns is used as
            // is.
            r91.a(ze3.s(), AppSettings.INSTANCE.label("cd_back"), null, TokensKt.getTextPrimary(composerImpl, 0), composerImpl, 0, 4);
        } else {
            // W runs only when T returns false. The body still returns fg3.a in that case.
            composerImpl.W();
        }
        return fg3.a;
    }

    private static final fg3 privacyCardBody(r20 columnScope, i60 composer, int changed) {
        // Scoped bodies test bits 0 and 4 instead. With changed = 16 (0x10) shouldCompose is
        // false; with 17 (0x11) or 0 it is true.
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            wx1 modifier = wx1.a;
            // The result of xd.F with 16.0F becomes the Column's modifier. The plain wx1.a is kept
            // separately and passed to spacedLabel below.
            zx1 paddedModifier = xd.F(modifier, 16.0F);
            q20 measurePolicy = o20.a(fd1.e, oa.r, composerImpl, 0);
            // Long.hashCode folds the composer's long T by xor-ing its high and low 32 bits. A T
            // of 5 gives 5, and 0x100000001L gives 0.
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            ic2 localMap = composerImpl.m();
            zx1 materializedModifier = ei2.E(composerImpl, paddedModifier);
            v60 nodeFactory = a60.b;
            // Inline Column: emit the layout node, then set its policy, locals, key hash and modifier
            composerImpl.f0();
            // The factory a60.b is passed to l only when S is set; otherwise o0 runs with no
            // factory. In both cases the five be3 calls that follow run in the same order as in
            // the catalog Column.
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
            AppSettings settings = AppSettings.INSTANCE;
            String titleText = settings.label("ai_privacy_title");
            // The title uses a fixed ei2.e colour, while the catalog heading uses
            // TokensKt.getTextPrimary.
            t93.b(n33.z0(titleText) ? "Vos cl\u00e9s restent sur votre t\u00e9l\u00e9phone" : titleText, null, ei2.e(4287874557L),
                    hr0.B(13), null, az0.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 262058);
            // spacedLabel takes the composer between the two t93.b calls, so anything it emits
            // lands between title and body. The string it returns goes through the same n33.z0
            // check as a direct label call.
            String bodyText = SharedOutlines.spacedLabel(modifier, 6.0F, composerImpl, settings, "ai_privacy_body");
            // This French paragraph is shown only when n33.z0 accepts bodyText. Editing it changes
            // the fallback, not the AppSettings label.
            t93.b(n33.z0(bodyText)
                    ? "Vos cl\u00e9s API sont chiffr\u00e9es (AES-256, Android Keystore) et stock\u00e9es uniquement sur votre appareil. EltaTec ne les envoie JAMAIS sur Internet. Lors d'un appel IA, vos prompts vont directement chez Mistral ou Google \u2014 pas via les serveurs EltaTec."
                    : bodyText, null, TokensKt.getTextMuted(composerImpl, 0), hr0.B(12), null, null, null, 0L, null, null, hr0.B(16), 0,
                    false, 0, 0, null, composerImpl, 24576, 48, 260074);
            // q(true) closes the Column opened by f0. The title, anything spacedLabel emits and
            // the body text all sit between the two calls; later calls would fall outside the
            // card.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    private static final fg3 wipeKeysButtonBody(hp2 rowScope, i60 composer, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // Build the "Filled.Clear" icon once and cache it
            da1 clearIcon = ev1.j;
            if (clearIcon == null) {
                // The builder gets the name "Filled.Clear" and four 24.0F sizes. The coordinates
                // below, from 5.0 to 19.0, stay within that 24-unit frame.
                ca1 builder = new ca1("Filled.Clear", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = ii3.a;
                g13 fill = new g13(b20.b);
                // The points mirror around 12. 6.41 pairs with 17.59 because both lie 5.59 from
                // the centre, and 10.59 pairs with 13.41 because both lie 1.41 from it.
                nz0 path = PathOutlines.startPath(19.0F, 6.41F, 17.59F, 5.0F);
                path.h(12.0F, 10.59F);
                path.h(6.41F, 5.0F);
                path.h(5.0F, 6.41F);
                path.h(10.59F, 12.0F);
                path.h(5.0F, 17.59F);
                path.h(6.41F, 19.0F);
                path.h(12.0F, 13.41F);
                path.h(17.59F, 19.0F);
                SharedOutlines.finishPath(path, 19.0F, 17.59F, 13.41F, 12.0F);
                // The path is added with the g13 fill built from b20.b before b() turns the
                // builder into the da1 that gets cached. For this reason the path must be finished
                // first.
                ca1.a(builder, path.a, fill);
                clearIcon = builder.b();
                // Storing the icon in ev1.j makes later compositions skip the null branch and the
                // builder.
                ev1.j = clearIcon;
            }
            // Drawing order is the icon (with null as the second argument), then fs0.e with a
            // ly2.r modifier from 6.0F, then the label. The test button follows the same sequence
            // but uses 4.0F.
            r91.a(clearIcon, null, null, 0L, composerImpl, 48, 12);
            fs0.e(composerImpl, ly2.r(wx1.a, 6.0F));
            String label = AppSettings.INSTANCE.label("ai_wipe_keys");
            t93.b(n33.z0(label) ? "Effacer mes cl\u00e9s AI" : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    private static final fg3 saveKeyButtonBody(hp2 rowScope, i60 composer, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // The save button holds only its label, with "Enregistrer" as the fallback. It draws
            // no icon and no gap, unlike the test and wipe buttons.
            String label = AppSettings.INSTANCE.label("ai_save_key");
            t93.b(n33.z0(label) ? "Enregistrer" : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    private static final fg3 titleBody(i60 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // The title takes its colour from TokensKt.getTextPrimary, so it follows the theme,
            // unlike the privacy card's fixed title colour.
            String label = AppSettings.INSTANCE.label("ai_settings_title");
            t93.b(n33.z0(label) ? "Assistant IA (exp\u00e9rimental)" : label, null, TokensKt.getTextPrimary(composerImpl, 0), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    private static final fg3 ellipsisBody(i60 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // Unlike the labels, this is a literal U+2026 character with no AppSettings lookup. It
            // passes p53.c in a slot the other texts leave null.
            t93.b("\u2026", null, 0L, 0L, null, null, p53.c, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262014);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    private static final fg3 testKeyButtonBody(hp2 rowScope, i60 composer, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // The icon comes from zq0.x() rather than a path built here. A ly2.r modifier from
            // 4.0F is emitted between the icon and the label.
            r91.a(zq0.x(), null, null, 0L, composerImpl, 48, 12);
            fs0.e(composerImpl, ly2.r(wx1.a, 4.0F));
            String label = AppSettings.INSTANCE.label("ai_test_key");
            t93.b(n33.z0(label) ? "Tester" : label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    private static final fg3 catalogContentBody(r20 columnScope, i60 composer, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        d11 composerImpl = (d11) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            wx1 modifier = wx1.a;
            // The setup matches the privacy card: the same 16.0F value to xd.F, the same o20.a
            // policy arguments and the same node steps.
            zx1 paddedModifier = xd.F(modifier, 16.0F);
            q20 measurePolicy = o20.a(fd1.e, oa.r, composerImpl, 0);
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
            AppSettings settings = AppSettings.INSTANCE;
            String titleText = settings.label("ai_catalog_title");
            // The heading passes hr0.B(14) where the privacy title passes hr0.B(13), and uses the
            // theme's primary colour instead of a fixed one.
            t93.b(n33.z0(titleText) ? "Fonctions IA disponibles" : titleText, null, TokensKt.getTextPrimary(composerImpl, 0), hr0.B(14), null,
                    az0.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
            // The help text is fetched through spacedLabel with 4.0F, compared with the privacy
            // card's 6.0F. It gets the same n33.z0 fallback check.
            String helpText = SharedOutlines.spacedLabel(modifier, 4.0F, composerImpl, settings, "ai_catalog_help");
            t93.b(n33.z0(helpText)
                    ? "Voici tout ce que EltaTec sait faire avec l'IA. Chaque fonction peut \u00eatre activ\u00e9e / d\u00e9sactiv\u00e9e individuellement dans la carte juste en dessous."
                    : helpText, null, TokensKt.getTextMuted(composerImpl, 0), hr0.B(12), null, null, null, 0L, null, null, hr0.B(16), 0,
                    false, 0, 0, null, composerImpl, 24576, 48, 260074);
            // fs0.e gets a ly2.i modifier from 10.0F between the help text and the first catalog
            // entry.
            fs0.e(composerImpl, ly2.i(modifier, 10.0F));
            // The catalog entries are fixed French strings with no AppSettings lookup. Each entry
            // passes an emoji, a title and a description to AiSettingsScreenKt.AiCatalogEntry, in
            // call order. The first nine also pass false, 438 and 8.
            AiSettingsScreenKt.AiCatalogEntry("\ud83d\ude97", "R\u00e9sum\u00e9 voix",
                    "Un tap sur le bouton \u2728 \u2192 l'IA dit en une phrase ta vitesse, ta route, l'ETA et le prochain \u00e9v\u00e9nement.",
                    false, composerImpl, 438, 8);
            AiSettingsScreenKt.AiCatalogEntry("\ud83d\udeb4", "Coach sportif",
                    "En v\u00e9lo / pi\u00e9ton, encouragements + conseils tactiques (\u00ab 24 km/h, super tempo ! \u00bb).",
                    false, composerImpl, 438, 8);
            AiSettingsScreenKt.AiCatalogEntry("\u2728", "Brief route \u00e0 venir",
                    "Tap sur le \u2728 en haut de la Timeline \u2192 synth\u00e8se vocale des prochains \u00e9v\u00e9nements sur 20 km.",
                    false, composerImpl, 438, 8);
            AiSettingsScreenKt.AiCatalogEntry("\ud83d\udcca", "Conseil sur l'analyse de trajet",
                    "Apr\u00e8s chaque trajet, 2 conseils personnalis\u00e9s en fonction de ton score \u00e9co-conduite.",
                    false, composerImpl, 438, 8);
            AiSettingsScreenKt.AiCatalogEntry("\ud83d\udcb8", "Brief p\u00e9age (auto)",
                    "\u00c0 2 km du p\u00e9age, l'IA t'annonce le tarif estim\u00e9 et la voie conseill\u00e9e.", false,
                    composerImpl, 438, 8);
            AiSettingsScreenKt.AiCatalogEntry("\u26fd", "Conseil station / borne",
                    "Tap sur le \u2728 de la banni\u00e8re essence/EV \u2192 verdict \u00ab vaut-il le coup de s'arr\u00eater ici ? \u00bb.",
                    false, composerImpl, 438, 8);
            AiSettingsScreenKt.AiCatalogEntry("\u23f8\ufe0f", "Suggestion de pause (auto)",
                    "Apr\u00e8s 1 h 50 de conduite sans pause, l'IA te propose une aire \u00e0 proximit\u00e9.", false,
                    composerImpl, 438, 8);
            AiSettingsScreenKt.AiCatalogEntry("\u270f\ufe0f", "Reformuler une note OSM",
                    "Dans G\u00e9rer les notes OSM, bouton \u00ab \u2728 Reformuler \u00bb \u2192 polit ton brouillon en 2 phrases factuelles.",
                    false, composerImpl, 438, 8);
            AiSettingsScreenKt.AiCatalogEntry("\ud83c\udf27\ufe0f", "Brief m\u00e9t\u00e9o (auto)",
                    "Quand la m\u00e9t\u00e9o se d\u00e9grade en route (pluie, orage, neige), avertissement vocal + conseil de conduite.",
                    false, composerImpl, 438, 8);
            // The tenth entry is the only one that passes true as the fourth argument. It also
            // passes 3510 and 0 where the others pass 438 and 8. An entry added after it must pick
            // one of the two argument sets.
            AiSettingsScreenKt.AiCatalogEntry("\ud83c\udfa4", "Recherche vocale \u2192 IA en repli",
                    "Quand la recherche vocale d'adresse ne trouve rien, l'IA r\u00e9pond \u00e0 ta question (\u00ab le McDo le plus proche \u00bb, \u00ab heure \u00e0 Tokyo \u00bb, etc.).",
                    true, composerImpl, 3510, 0);
            // Closes the catalog Column, so all ten entries and the help texts above belong inside
            // it.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return fg3.a;
    }

    static {
        // INSTANCE is created first. Each w40 then gets its own integer key, and no key repeats in
        // this file, together with a lambda object and false.
        INSTANCE = new ComposableSingletons$AiSettingsScreenKt();
        // ComposableSingletonLambda is used for the three i01 fields and ScopedSingletonLambda for
        // the five j01 fields, which matches whether the named body takes a scope.
        aiSettingsTitleLambda = new w40(-1003386359, new ComposableSingletonLambda(2), false);
        backIconLambda = new w40(1733369193, new ComposableSingletonLambda(3), false);
        catalogContentLambda = new w40(-449735458, new ScopedSingletonLambda(2), false);
        privacyCardLambda = new w40(1771211036, new ScopedSingletonLambda(3), false);
        wipeKeysButtonLambda = new w40(1829947125, new ScopedSingletonLambda(4), false);
        ellipsisLambda = new w40(-1919137669, new ComposableSingletonLambda(4), false);
        saveKeyButtonLambda = new w40(1861793613, new ScopedSingletonLambda(5), false);
        testKeyButtonLambda = new w40(-2103197233, new ScopedSingletonLambda(6), false);
    }

    /**
     * Each getter returns the same object on every call, so all callers share one wrapper per
     * body.
     */
    public final i01 getAiSettingsTitleLambda() {
        return aiSettingsTitleLambda;
    }

    public final i01 getBackIconLambda() {
        return backIconLambda;
    }

    public final j01 getCatalogContentLambda() {
        return catalogContentLambda;
    }

    public final j01 getPrivacyCardLambda() {
        return privacyCardLambda;
    }

    public final j01 getWipeKeysButtonLambda() {
        return wipeKeysButtonLambda;
    }

    public final j01 getSaveKeyButtonLambda() {
        return saveKeyButtonLambda;
    }

    public final j01 getTestKeyButtonLambda() {
        return testKeyButtonLambda;
    }

    public final i01 getEllipsisLambda() {
        return ellipsisLambda;
    }
}
