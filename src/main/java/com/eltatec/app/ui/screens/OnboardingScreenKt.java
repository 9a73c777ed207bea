/*
 * Builds an onboarding flow of three pages. The screen has a header with page dots and a skip
 * action, a page area driven by the current page index and a transition spec, and a footer with
 * back and next buttons. One page-index holder is created on the first pass and read by the dots,
 * the skip check, the back handling and the next button. The pages share OnboardingPageScaffold,
 * and the permission and opt-in pages fill it with card rows. The opt-in toggles write both a
 * local holder and AppSettings. Each UI function builds a dirty mask from $changed, runs its body
 * only when composer.T accepts it, and then stores a holder of its arguments on the scope from
 * u().
 */
package com.eltatec.app.ui.screens;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import java.util.List;

import unnamed.a60;
import unnamed.az0;
import unnamed.b20;
import unnamed.ba;
import unnamed.be3;
import unnamed.c71;
import unnamed.ca1;
import unnamed.cd;
import unnamed.cn;
import unnamed.cq0;
import unnamed.cs2;
import unnamed.d11;
import unnamed.da1;
import unnamed.ef;
import unnamed.ei2;
import unnamed.ek1;
import unnamed.et1;
import unnamed.ev1;
import unnamed.f5;
import unnamed.fd1;
import unnamed.fg3;
import unnamed.fh0;
import unnamed.fk2;
import unnamed.fp2;
import unnamed.fs0;
import unnamed.g13;
import unnamed.gp2;
import unnamed.h60;
import unnamed.hp2;
import unnamed.hq0;
import unnamed.hr0;
import unnamed.i01;
import unnamed.i60;
import unnamed.ic2;
import unnamed.ii3;
import unnamed.js0;
import unnamed.l9;
import unnamed.lj;
import unnamed.lv;
import unnamed.ly2;
import unnamed.m53;
import unnamed.mq0;
import unnamed.n30;
import unnamed.nd0;
import unnamed.ni0;
import unnamed.nz0;
import unnamed.o20;
import unnamed.oa;
import unnamed.oo2;
import unnamed.ou1;
import unnamed.oy2;
import unnamed.pt;
import unnamed.px1;
import unnamed.q20;
import unnamed.r9;
import unnamed.r91;
import unnamed.se1;
import unnamed.si;
import unnamed.sq0;
import unnamed.ss0;
import unnamed.sz0;
import unnamed.t21;
import unnamed.t80;
import unnamed.t93;
import unnamed.u63;
import unnamed.uz0;
import unnamed.v21;
import unnamed.v60;
import unnamed.v62;
import unnamed.vo0;
import unnamed.vu1;
import unnamed.w02;
import unnamed.w13;
import unnamed.w92;
import unnamed.wq0;
import unnamed.wx;
import unnamed.wx1;
import unnamed.x43;
import unnamed.x9;
import unnamed.xd;
import unnamed.xv2;
import unnamed.yo2;
import unnamed.yr;
import unnamed.z62;
import unnamed.zo2;
import unnamed.zq0;
import unnamed.zr;
import unnamed.zx1;

/**
 * All members are static. The page count of 3 is written in four places: the dot loop, the skip
 * test (index < 2), advanceOrFinish and nextButtonContent. Changing the number of pages means
 * changing all four together.
 */
public final class OnboardingScreenKt {
    /**
     * Draws one bullet line: the dot call, a gap passed 10, then the text with 14 and 20 as its
     * size arguments. Only text is tracked in the mask, in bits 1–2.
     */
    private static final void BulletRow(String text, i60 $composer, int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(502478527);
        int dirty;
        // Bits 1–2 of $changed belong to text. When the caller left them at 0, the g check on text
        // sets 4 when it returns true and 2 otherwise. Example: $changed 0 with g true gives dirty
        // 4.
        if (($changed & 6) == 0) {
            dirty = $changed | (composer.g(text) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        // The second argument to T is false only when text's bits read 2 and bit 0 is clear, as
        // with dirty 2. A mask of 4, 6 or 3 passes true. When T returns false, the else branch
        // calls W instead of drawing.
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            wx1 modifier = wx1.a;
            zx1 rowModifier = xd.H(ly2.g(modifier, 1.0F), 0.0F, 5.0F, 1);
            zr topAlignment = oa.o;
            gp2 rowPolicy = fp2.a(fd1.c, topAlignment, composer, 48);
            // The key hash, locals and materialized modifier are read before f0. The S flag then
            // chooses between l(factory) and o0, and the be3 calls attach policy, locals, hash and
            // modifier in that fixed order. Every node in this file repeats the same sequence.
            int keyHash = Long.hashCode(composer.T);
            ic2 locals = composer.m();
            zx1 materialized = ei2.E(composer, rowModifier);
            v60 factory = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, a60.f, rowPolicy);
            be3.f(composer, a60.e, locals);
            Integer hash = keyHash;
            be3.f(composer, a60.g, hash);
            be3.e(composer, a60.h);
            be3.f(composer, a60.d, materialized);
            // Bullet dot
            pt.a(ou1.h(z62.f(ly2.n(xd.J(modifier, 0.0F, 7.0F, 0.0F, 0.0F, 13), 6.0F), zo2.a), TokensKt.getAccent(), nd0.g),
                    composer, 0);
            fs0.e(composer, ly2.r(modifier, 10.0F));
            // 0xe & dirty carries text's two bits into the text call's mask. 0x6000 is ORed in as
            // a fixed flag for one of that call's other argument groups.
            t93.b(text, null, TokensKt.getTextPrimary(composer, 0), hr0.B(14), null, null, null, 0L, null, null, hr0.B(20), 0,
                    false, 0, 0, null, composer, 0xe & dirty | 0x6000, 48, 260074);
            composer.q(true);
        } else {
            composer.W();
        }
        // The scope holder is set whether or not the body ran. It is a v21 built from $changed,
        // the tag 4 and text.
        fk2 scope = composer.u();
        if (scope != null) {
            scope.d = new v21($changed, 4, text);
        }
    }

    /**
     * Re-enters BulletRow with bit 0 forced on in $changed before fs0.C; $force is not read.
     */
    private static final fg3 BulletRow$lambda$1(String text, int $changed, i60 $composer, int $force) {
        BulletRow(text, $composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /**
     * Lays out one page as a centred, full-width column holding a 24 spacer, a badge box (110)
     * with the icon (56), the title (24), the body (15 with 22), then optional bullets and
     * optional extra content. The five parameters own the three-bit groups starting at bits 1, 4,
     * 7, 10 and 13.
     */
    private static final void OnboardingPageScaffold(da1 icon, String title, String body, List<String> bullets,
            i01 extraContent, i60 $composer, int $changed, int $default) {
        d11 composer = (d11) $composer;
        composer.d0(-1229650999);
        int dirty;
        // Icon group: when $changed leaves bits 1–2 at 0, g on icon picks 4 or 2. Otherwise the
        // caller's bits are kept as they stand.
        if (($changed & 6) == 0) {
            dirty = (composer.g(icon) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.g(title) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.g(body) ? 256 : 128;
        }
        // Bit 8 of $default marks bullets as defaulted. Its group is filled with 0xc00, so no i
        // check runs on it, and items becomes vo0.e only inside the running branch. OptInsPage and
        // PermissionsPage pass 8 with a null list; without the swap, that null would reach
        // items.isEmpty().
        int bulletsDefault = $default & 8;
        List items;
        if (bulletsDefault != 0) {
            dirty |= 0xc00;
            items = bullets;
        } else if (($changed & 0xc00) == 0) {
            items = bullets;
            dirty |= composer.i(bullets) ? 2048 : 1024;
        } else {
            items = bullets;
        }
        // Bit 16 of $default marks extraContent as defaulted. Its group is filled with 0x6000 and
        // content becomes null in the body, so the extra-content test takes its else path.
        // WelcomePage is the caller that passes 16.
        int contentDefault = $default & 0x10;
        i01 content;
        if (contentDefault != 0) {
            dirty |= 0x6000;
            content = extraContent;
        } else if (($changed & 0x6000) == 0) {
            content = extraContent;
            dirty |= composer.i(extraContent) ? 16384 : 8192;
        } else {
            content = extraContent;
        }
        // 0x2493 keeps bit 0 plus bits 1, 4, 7, 10 and 13. The result equals 9362 (2 | 16 | 128 |
        // 1024 | 8192) only when all five of those bits are set and bit 0 is clear. That is the
        // only case that hands T false; the other bit of each group plays no part.
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Defaults are applied only when the body runs. In the W branch, items and content
            // keep the caller's values, including a null list.
            if (bulletsDefault != 0) {
                items = vo0.e;
            }
            if (contentDefault != 0) {
                content = null;
            }
            wx1 modifier = wx1.a;
            zx1 columnModifier = ly2.g(modifier, 1.0F);
            yr centerHorizontally = oa.s;
            q20 columnPolicy = o20.a(fd1.e, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.T);
            ic2 columnLocals = composer.m();
            zx1 columnMaterialized = ei2.E(composer, columnModifier);
            v60 factory = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composer, setMeasurePolicy, columnPolicy);
            si setLocals = a60.e;
            be3.f(composer, setLocals, columnLocals);
            Integer columnHash = columnKeyHash;
            si setKeyHash = a60.g;
            be3.f(composer, setKeyHash, columnHash);
            cd onDeactivate = a60.h;
            be3.e(composer, onDeactivate);
            si setModifier = a60.d;
            be3.f(composer, setModifier, columnMaterialized);
            fs0.e(composer, ly2.i(modifier, 24.0F));
            // Round tinted badge behind the page icon
            zx1 badgeModifier = ou1.h(z62.f(ly2.n(modifier, 110.0F), zo2.a), b20.b(0.18F, TokensKt.getAccent()), nd0.g);
            vu1 badgePolicy = pt.d(oa.j, false);
            int badgeKeyHash = Long.hashCode(composer.T);
            ic2 badgeLocals = composer.m();
            zx1 badgeMaterialized = ei2.E(composer, badgeModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, badgePolicy);
            be3.f(composer, setLocals, badgeLocals);
            // The badge reuses the column's factory and attach values. w13.r receives the badge
            // hash and the hash and deactivate steps where the column used separate be3 calls.
            w13.r(badgeKeyHash, composer, setKeyHash, composer, onDeactivate);
            be3.f(composer, setModifier, badgeMaterialized);
            long accent = TokensKt.getAccent();
            // dirty & 0xe passes the icon's bits through. 0xdb0 adds fixed flags for the icon
            // call's other argument groups.
            r91.a(icon, null, ly2.n(modifier, 56.0F), accent, composer, dirty & 0xe | 0xdb0, 0);
            w13.w(composer, true, modifier, 28.0F, composer);
            // dirty >> 3 & 0xe moves title's bits from the 0x30 group down to bits 1–2. Title flag
            // 32 becomes 4 and 16 becomes 2. u63(3) is given to both title and body.
            t93.b(title, null, TokensKt.getTextPrimary(composer, 0), hr0.B(24), null, az0.j, null, 0L, null, new u63(3), 0L, 0,
                    false, 0, 0, null, composer, dirty >> 3 & 0xe | 0x186000, 0, 261034);
            fs0.e(composer, ly2.i(modifier, 14.0F));
            long textMuted = TokensKt.getTextMuted(composer, 0);
            long fontSize = hr0.B(15);
            long lineHeight = hr0.B(22);
            // dirty >> 6 & 0xe does the same for body: 256 becomes 4 and 128 becomes 2.
            t93.b(body, null, textMuted, fontSize, null, null, null, 0L, null, new u63(3), lineHeight, 0, false, 0, 0, null,
                    composer, dirty >> 6 & 0xe | 0x6000, 48, 259050);
            // Each branch pairs one call carrying its own key (w13.v or b0) with q(false), so the
            // call sequence has the same shape whichever path runs. An empty list draws no rows.
            if (!items.isEmpty()) {
                w13.v(composer, -278328979, modifier, 20.0F, composer);
                for (String bullet : (List<String>) items) {
                    // Each row gets $changed 0, so BulletRow runs its own g check on the text.
                    BulletRow(bullet, composer, 0);
                }
                composer.q(false);
            } else {
                composer.b0(-278204049);
                composer.q(false);
            }
            if (content != null) {
                w13.v(composer, -278173979, modifier, 22.0F, composer);
                // content's bits are shifted down from the 0x6000 group by 12, so 0x4000 becomes 4
                // and 0x2000 becomes 2.
                content.invoke(composer, dirty >> 12 & 0xe);
                composer.q(false);
            } else {
                composer.b0(-278102865);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        // The holder gets items and content as they stand here, together with $changed and
        // $default. After a running pass with defaults, it therefore holds vo0.e and null rather
        // than the caller's values.
        fk2 scope = composer.u();
        if (scope != null) {
            scope.d = new wx(icon, title, body, items, content, $changed, $default, 2);
        }
    }

    private static final fg3 OnboardingPageScaffold$lambda$1(da1 icon, String title, String body, List bullets,
            i01 extraContent, int $changed, int $default, i60 $composer, int $force) {
        // Replays the scaffold with bit 0 forced in $changed and the original $default, so
        // defaulted parameters go through the same swap again.
        OnboardingPageScaffold(icon, title, body, bullets, extraContent, $composer, fs0.C($changed | 1), $default);
        return fg3.a;
    }

    public static final void OnboardingScreen(sz0 onFinished, i60 $composer, int $changed) {
        // backgroundShape (nd0.g) is reused for the root background and for every dot.
        // rowArrangement and centerVertically serve both the header and the footer rows.
        c71 backgroundShape = nd0.g;
        cn rowArrangement = fd1.c;
        zr centerVertically = oa.p;
        d11 composer = (d11) $composer;
        composer.d0(-263657431);
        int dirty;
        if (($changed & 6) == 0) {
            // onFinished is the only input and sits in bits 1–2. Here it is tested with i rather
            // than g.
            dirty = $changed | (composer.i(onFinished) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            // The value from Q is kept unless it is the h60.a marker. In that case a holder from
            // wq0.K(0) is created and passed to l0, so the flow starts on page 0.
            Object pageState = composer.Q();
            ef empty = h60.a;
            if (pageState == empty) {
                pageState = wq0.K(0);
                composer.l0(pageState);
            }
            w02 page = (w02) pageState;
            // Back handling is enabled only when the index is above 0, so page 0 never triggers
            // the decrement.
            boolean backEnabled = pageIndex(page) > 0;
            Object backAction = composer.Q();
            if (backAction == empty) {
                backAction = new et1(page, 9);
                composer.l0(backAction);
            }
            // System back goes to the previous page
            ou1.a(backEnabled, (sz0) backAction, composer, 48, 0);
            wx1 modifier = wx1.a;
            zx1 rootModifier = fd1.K(ou1.h(ly2.e(modifier, 1.0F), TokensKt.getBgDark(composer, 0), backgroundShape));
            vu1 rootPolicy = pt.d(oa.f, false);
            int rootKeyHash = Long.hashCode(composer.T);
            ic2 rootLocals = composer.m();
            zx1 rootMaterialized = ei2.E(composer, rootModifier);
            v60 factory = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composer, setMeasurePolicy, rootPolicy);
            si setLocals = a60.e;
            be3.f(composer, setLocals, rootLocals);
            Integer rootHash = rootKeyHash;
            si setKeyHash = a60.g;
            be3.f(composer, setKeyHash, rootHash);
            cd onDeactivate = a60.h;
            be3.e(composer, onDeactivate);
            si setModifier = a60.d;
            be3.f(composer, setModifier, rootMaterialized);
            zx1 columnModifier = xd.H(ly2.e(modifier, 1.0F), 24.0F, 0.0F, 2);
            q20 columnPolicy = o20.a(fd1.e, oa.r, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            ic2 columnLocals = composer.m();
            zx1 columnMaterialized = ei2.E(composer, columnModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, columnPolicy);
            be3.f(composer, setLocals, columnLocals);
            w13.r(columnKeyHash, composer, setKeyHash, composer, onDeactivate);
            be3.f(composer, setModifier, columnMaterialized);
            zx1 headerModifier = xd.J(ly2.g(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            gp2 headerPolicy = fp2.a(rowArrangement, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.T);
            ic2 headerLocals = composer.m();
            zx1 headerMaterialized = ei2.E(composer, headerModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, headerPolicy);
            be3.f(composer, setLocals, headerLocals);
            w13.r(headerKeyHash, composer, setKeyHash, composer, onDeactivate);
            be3.f(composer, setModifier, headerMaterialized);
            // Page indicator dots
            composer.b0(552374359);
            // Three dots, indices 0 to 2. The dot that matches the index is passed 10 and the
            // ni0.f color; the others are passed 8 and the ni0.d color built with 0.3. Example: on
            // page 1, dot 1 gets 10, and dots 0 and 2 get 8.
            for (int dot = 0; dot < 3; dot++) {
                long dotColor;
                if (dot == pageIndex(page)) {
                    dotColor = ni0.f(composer, 552376431, false);
                } else {
                    dotColor = ni0.d(composer, 552377147, composer, 0, 0.3F);
                    composer.q(false);
                }
                pt.a(ou1.h(z62.f(ly2.n(modifier, dot == pageIndex(page) ? 10.0F : 8.0F), zo2.a), dotColor, backgroundShape),
                        composer, 0);
                // A 6 spacer follows dots 0 and 1 only, giving two gaps between three dots and
                // none after the last. The b0 under another key keeps the call shape in the else
                // branch.
                if (dot < 2) {
                    composer.b0(552387237);
                    fs0.e(composer, ly2.r(modifier, 6.0F));
                } else {
                    composer.b0(-55837927);
                }
                composer.q(false);
            }
            composer.q(false);
            fs0.e(composer, new ek1(1.0F, true));
            // Skip is offered on every page but the last
            if (pageIndex(page) < 2) {
                composer.b0(-55721119);
                // finishChanged is 1 when onFinished's bits read 4. In that case, or when the slot
                // holds h60.a, a new t21 wrapping onFinished replaces the stored action. Bits of 2
                // keep whatever Q returned.
                int finishChanged = (dirty & 0xe) == 4 ? 1 : 0;
                Object skipAction = composer.Q();
                if (finishChanged != 0 || skipAction == empty) {
                    skipAction = new t21(onFinished, 4);
                    composer.l0(skipAction);
                }
                nd0.d((sz0) skipAction, null, false, null, null, null,
                        ComposableSingletons$OnboardingScreenKt.INSTANCE.getLambda$985900769$app(), composer, 805306368, 510);
                composer.q(false);
            } else {
                composer.b0(-55359783);
                composer.q(false);
            }
            composer.q(true);
            cs2 scrollState = z62.v(composer);
            zx1 pageModifier = z62.w(ly2.g(new ek1(1.0F, true), 1.0F), scrollState, true);
            vu1 pagePolicy = pt.d(oa.g, false);
            int pageKeyHash = Long.hashCode(composer.T);
            ic2 pageLocals = composer.m();
            zx1 pageMaterialized = ei2.E(composer, pageModifier);
            v60 pageFactory = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(pageFactory);
            } else {
                composer.o0();
            }
            si pageSetMeasurePolicy = a60.f;
            be3.f(composer, pageSetMeasurePolicy, pagePolicy);
            si pageSetLocals = a60.e;
            be3.f(composer, pageSetLocals, pageLocals);
            Integer pageHash = pageKeyHash;
            si pageSetKeyHash = a60.g;
            be3.f(composer, pageSetKeyHash, pageHash);
            cd pageOnDeactivate = a60.h;
            be3.e(composer, pageOnDeactivate);
            si pageSetModifier = a60.d;
            be3.f(composer, pageSetModifier, pageMaterialized);
            // targetPage is the boxed current index. ei2.b receives it with the px1(9) spec, which
            // is created once behind the h60.a check, the label "onboarding-page", and the page
            // content from ComposableSingletons.
            Integer targetPage = pageIndex(page);
            Object transitionState = composer.Q();
            if (transitionState == empty) {
                transitionState = new px1(9);
                composer.l0(transitionState);
            }
            uz0 transitionSpec = (uz0) transitionState;
            ComposableSingletons$OnboardingScreenKt singletons = ComposableSingletons$OnboardingScreenKt.INSTANCE;
            ei2.b(targetPage, null, transitionSpec, null, "onboarding-page", null, singletons.getLambda$_1264364683$app(),
                    composer, 1597824);
            composer.q(true);
            // The footer row reuses the header's arrangement and vertical alignment and is given 8
            // and 24 as padding arguments.
            zx1 footerModifier = xd.J(ly2.g(modifier, 1.0F), 0.0F, 8.0F, 0.0F, 24.0F, 5);
            gp2 footerPolicy = fp2.a(rowArrangement, centerVertically, composer, 48);
            int footerKeyHash = Long.hashCode(composer.T);
            ic2 footerLocals = composer.m();
            zx1 footerMaterialized = ei2.E(composer, footerModifier);
            composer.f0();
            if (composer.S) {
                composer.l(pageFactory);
            } else {
                composer.o0();
            }
            be3.f(composer, pageSetMeasurePolicy, footerPolicy);
            be3.f(composer, pageSetLocals, footerLocals);
            w13.r(footerKeyHash, composer, pageSetKeyHash, composer, pageOnDeactivate);
            be3.f(composer, pageSetModifier, footerMaterialized);
            // currentPage is assigned on every branch below, so it is set before the next action
            // and the button content capture it.
            w02 currentPage;
            // Back button is shown after the first page
            if (pageIndex(page) > 0) {
                composer.b0(-1111047453);
                Object backClick = composer.Q();
                if (backClick == empty) {
                    // The back button uses et1 with tag 10, while system back uses tag 9; both
                    // wrap the same page holder.
                    backClick = new et1(currentPage = page, 10);
                    composer.l0(backClick);
                } else {
                    currentPage = page;
                }
                nd0.d((sz0) backClick, null, false, null, null, null, singletons.getLambda$_1624198888$app(), composer,
                        805306374, 510);
                composer.q(false);
            } else {
                currentPage = page;
                composer.b0(-1110740894);
                composer.q(false);
            }
            fs0.e(composer, new ek1(1.0F, true));
            // Same rebuild rule as the skip action: onFinished bits of 4, or an empty slot, create
            // a new n30 with onFinished and the page holder.
            int nextChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object nextAction = composer.Q();
            if (nextChanged != 0 || nextAction == empty) {
                nextAction = new n30(6, onFinished, currentPage);
                composer.l0(nextAction);
            }
            sz0 nextClick = (sz0) nextAction;
            w92 buttonDefaults = lv.a;
            // The button colors come from lv.a with the accent and the dark background. The label
            // and icon content is an r9 built with currentPage.
            nd0.b(nextClick, null, false, null, lv.a(TokensKt.getAccent(), TokensKt.getBgDark(composer, 0), composer, 12),
                    null, null, null, se1.H(350353328, new r9(currentPage, 3), composer), composer, 805306368, 494);
            w13.x(composer, true, true, true);
        } else {
            composer.W();
        }
        fk2 scope = composer.u();
        if (scope != null) {
            // The scope holder is a ba built from onFinished and $changed with the tag 6.
            scope.d = new ba(onFinished, $changed, 6);
        }
    }

    /**
     * Reads the holder as a Number and returns its int. In this file, the holder starts at 0 and
     * is written only through setPageIndex, which stores an int.
     */
    private static final int pageIndex(w02 pageState) {
        return ((Number) pageState.getValue()).intValue();
    }

    /**
     * Boxes value into the holder with no range check, so each caller keeps the index within 0 to
     * 2.
     */
    private static final void setPageIndex(w02 pageState, int value) {
        pageState.setValue(value);
    }

    /**
     * Moves back one page with no floor of its own: from 0 it would store -1. The screen enables
     * its back handler and shows its back button only when the index is above 0.
     */
    private static final fg3 decrementPage$lambda$0(w02 pageState) {
        setPageIndex(pageState, pageIndex(pageState) - 1);
        return fg3.a;
    }

    /**
     * Sets the completion flag in AppSettings first, then invokes onFinished. The last-page path
     * of advanceOrFinish ends with the same two steps in the same order.
     */
    private static final fg3 OnboardingScreen$lambda$4$0$0$0$0(sz0 onFinished) {
        AppSettings.INSTANCE.setOnboardingCompleted(true);
        onFinished.invoke();
        return fg3.a;
    }

    /**
     * Pairs an enter spec from cq0.b around xd.S(220, 6, null) with an exit spec from cq0.c around
     * xd.S(160, 6, null) in a t80. It then sets the t80's d field to an oy2 built with false.
     * scope is not read.
     */
    private static final t80 buildPageTransition$lambda$0(lj scope) {
        hq0 enter = cq0.b(xd.S(220, 6, null), 2);
        js0 exit = cq0.c(xd.S(160, 6, null), 2);
        t80 transform = new t80(enter, exit);
        transform.d = new oy2(false);
        return transform;
    }

    private static final fg3 retreatPage$lambda$0(w02 pageState) {
        setPageIndex(pageState, pageIndex(pageState) - 1);
        return fg3.a;
    }

    /**
     * With totalPages 3, as advanceOrFinish passes, index 0 goes to 1 and 1 goes to 2. At 2 the
     * test 2 < 2 fails, so the index stays at 2, completion is stored, and onFinished runs.
     */
    private static final fg3 advanceOrFinish$lambda$0(int totalPages, sz0 onFinished, w02 pageState) {
        if (pageIndex(pageState) < totalPages - 1) {
            setPageIndex(pageState, pageIndex(pageState) + 1);
        } else {
            AppSettings.INSTANCE.setOnboardingCompleted(true);
            onFinished.invoke();
        }
        return fg3.a;
    }

    private static final fg3 drawNextButton$lambda$0(int totalPages, w02 pageState, hp2 rowScope, i60 $composer,
            int $changed) {
        // shouldRender is false only when the bits under 0x11 read exactly 16, meaning bit 4 is
        // set and bit 0 is clear. rowScope is not read.
        boolean shouldRender = ($changed & 0x11) != 16;
        int skipFlag = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.T(skipFlag, shouldRender)) {
            AppSettings settings = AppSettings.INSTANCE;
            int current = pageIndex(pageState);
            int lastPage = totalPages - 1;
            // The label key is "onboarding_next" before the last page and "onboarding_start" on
            // it. With totalPages 3, only index 2 gets the start label.
            t93.b(settings.label(current < lastPage ? "onboarding_next" : "onboarding_start"), null, 0L, 0L, null, az0.i,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
            fs0.e(composer, ly2.r(wx1.a, 6.0F));
            da1 icon;
            // The icon follows the same split as the label: the arrow before the last page and
            // xd.z() on it. The icon call sees no size or tint beyond its flags.
            if (pageIndex(pageState) < lastPage) {
                // Arrow icon is built once and cached
                icon = xd.t;
                // xd.t is a static slot shared by every caller. Once this block has stored the
                // built vector there, each later pass before the last page reads that same
                // instance.
                if (icon == null) {
                    ca1 builder = new ca1("AutoMirrored.Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int defaultFillType = ii3.a;
                    g13 fill = new g13(b20.b);
                    nz0 path = w13.f(12.0F, 4.0F, -1.41F, 1.41F);
                    path.h(16.17F, 11.0F);
                    path.f(4.0F);
                    path.n(2.0F);
                    path.g(12.17F);
                    path.i(-5.58F, 5.59F);
                    path.h(12.0F, 20.0F);
                    path.i(8.0F, -8.0F);
                    path.b();
                    ca1.a(builder, path.a, fill);
                    icon = builder.b();
                    xd.t = icon;
                }
            } else {
                icon = xd.z();
            }
            r91.a(icon, null, null, 0L, composer, 48, 12);
        } else {
            composer.W();
        }
        return fg3.a;
    }

    private static final fg3 invokeOnboardingScreen$lambda$0(sz0 onFinished, int $changed, i60 $composer, int $force) {
        // Replays OnboardingScreen with bit 0 forced in $changed; $force is not read.
        OnboardingScreen(onFinished, $composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /**
     * A card row with an icon, title, body and toggle. The five inputs fill the same five
     * three-bit groups as the scaffold: icon, title and body are checked with g, checked with h,
     * and onCheckedChange with i. The card is given a shape from 14, the card-dark color, and
     * content that captures all five inputs.
     */
    private static final void OptInRow(da1 icon, String title, String body, boolean checked, uz0 onCheckedChange,
            i60 $composer, int $changed) {
        // dirty starts as $changed, and each group is ORed in only when the caller left its bits
        // at 0.
        int dirty = $changed;
        d11 composer = (d11) $composer;
        composer.d0(-247241569);
        if (($changed & 6) == 0) {
            dirty = (composer.g(icon) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.g(title) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.g(body) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.h(checked) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.i(onCheckedChange) ? 16384 : 8192;
        }
        // Same 9362 rule as the scaffold: T gets false only when bits 1, 4, 7, 10 and 13 are set
        // and bit 0 is clear.
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            yo2 shape = zo2.a(14.0F);
            long cardDark = TokensKt.getCardDark(composer, 0);
            x43.a(ly2.g(wx1.a, 1.0F), shape, cardDark, 0L, 0.0F, 0.0F, null,
                    se1.H(-911161542,
                    (i01) (contentComposer, contentChanged) -> optInRowContent(icon, checked, onCheckedChange, title, body,
                            (i60) contentComposer, (Integer) contentChanged), composer), composer,
                    12582918, 120);
        } else {
            composer.W();
        }
        fk2 scope = composer.u();
        if (scope != null) {
            // The scope holder is a lambda that goes through optInRowUpdate and
            // invokeOptInRow$lambda$1 back into OptInRow with the original $changed.
            scope.d = (updateComposer, updateChanged) -> optInRowUpdate(icon, title, body, checked, onCheckedChange,
                    $changed, (i60) updateComposer, (Integer) updateChanged);
        }
    }

    /**
     * Card content: the icon (26, accent), a text column weighted with 1.0 (title 15, body 12 with
     * 16), a 10 spacer, then m53.a bound to checked and onCheckedChange with colors from zq0.m.
     * Its parameter order puts checked and the callback before title and body, and optInRowContent
     * keeps that order.
     */
    private static final fg3 drawOptInRowContent(da1 icon, boolean checked, uz0 onCheckedChange, String title,
            String body, i60 $composer, int $changed) {
        boolean shouldRender = ($changed & 3) != 2;
        int skipFlag = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.T(skipFlag, shouldRender)) {
            wx1 modifier = wx1.a;
            zx1 rowModifier = xd.F(modifier, 14.0F);
            zr centerVertically = oa.p;
            gp2 rowPolicy = fp2.a(fd1.c, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            ic2 rowLocals = composer.m();
            zx1 rowMaterialized = ei2.E(composer, rowModifier);
            v60 factory = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composer, setMeasurePolicy, rowPolicy);
            si setLocals = a60.e;
            be3.f(composer, setLocals, rowLocals);
            Integer rowHash = rowKeyHash;
            si setKeyHash = a60.g;
            be3.f(composer, setKeyHash, rowHash);
            cd onDeactivate = a60.h;
            be3.e(composer, onDeactivate);
            si setModifier = a60.d;
            be3.f(composer, setModifier, rowMaterialized);
            long accent = TokensKt.getAccent();
            // 3504 is a fixed flag set for the icon call, since this content mask carries no
            // per-argument bits.
            r91.a(icon, null, ly2.n(modifier, 26.0F), accent, composer, 3504, 0);
            ek1 textWeight = ni0.i(modifier, 12.0F, composer, 1.0F, true);
            q20 textPolicy = o20.a(fd1.e, oa.r, composer, 0);
            int textKeyHash = Long.hashCode(composer.T);
            ic2 textLocals = composer.m();
            zx1 textMaterialized = ei2.E(composer, textWeight);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, textPolicy);
            be3.f(composer, setLocals, textLocals);
            w13.r(textKeyHash, composer, setKeyHash, composer, onDeactivate);
            be3.f(composer, setModifier, textMaterialized);
            t93.b(title, null, TokensKt.getTextPrimary(composer, 0), hr0.B(15), null, az0.i, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 1597440, 0, 262058);
            t93.b(body, null, TokensKt.getTextMuted(composer, 0), hr0.B(12), null, null, null, 0L, null, null, hr0.B(16), 0,
                    false, 0, 0, null, composer, 24576, 48, 260074);
            composer.q(true);
            fs0.e(composer, ly2.r(modifier, 10.0F));
            m53.a(checked, onCheckedChange, null, false, zq0.m(b20.c, TokensKt.getAccent(), 0L, 0L, 0L, composer, 65532),
                    composer, 0, 92);
            composer.q(true);
        } else {
            composer.W();
        }
        return fg3.a;
    }

    private static final fg3 invokeOptInRow$lambda$1(da1 icon, String title, String body, boolean checked,
            uz0 onCheckedChange, int $changed, i60 $composer, int $force) {
        OptInRow(icon, title, body, checked, onCheckedChange, $composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /**
     * The page takes no parameters, so T is given bit 0 and whether $changed is non-zero.
     */
    static final void OptInsPage(i60 $composer, int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(-753031586);
        if (composer.T($changed & 1, $changed != 0)) {
            Object communityValue = composer.Q();
            ef empty = h60.a;
            if (communityValue == empty) {
                // Each holder is seeded from AppSettings only when its slot holds h60.a, so later
                // changes reach it through the toggle handlers.
                communityValue = wq0.K(AppSettings.INSTANCE.getCommunityEnabled());
                composer.l0(communityValue);
            }
            w02 communityState = (w02) communityValue;
            Object shareUsageValue = composer.Q();
            if (shareUsageValue == empty) {
                shareUsageValue = wq0.K(AppSettings.INSTANCE.getShareUsageStats());
                composer.l0(shareUsageValue);
            }
            w02 shareUsageState = (w02) shareUsageValue;
            da1 icon = hr0.t();
            AppSettings settings = AppSettings.INSTANCE;
            // Null bullets with $default 8 let the scaffold swap in its default list. $changed
            // 24576 (0x6000) marks the extra-content group as already set, so the scaffold runs no
            // i check on the fh0 content.
            OnboardingPageScaffold(icon, settings.label("onboarding_optins_title"),
                    settings.label("onboarding_optins_body"), null,
                    se1.H(-955613171, new fh0(communityState, shareUsageState, 2), composer), composer, 24576, 8);
        } else {
            composer.W();
        }
        fk2 scope = composer.u();
        if (scope != null) {
            // f5 with tag 9 is the scope holder here; PermissionsPage uses 8 and WelcomePage 10,
            // each with its own $changed.
            scope.d = new f5($changed, 9);
        }
    }

    /**
     * Unboxes the holder's Boolean. The holder is seeded from getCommunityEnabled and written in
     * this file only through setCommunityState.
     */
    private static final boolean isCommunityEnabled(w02 communityState) {
        return (Boolean) communityState.getValue();
    }

    private static final void setCommunityState(w02 communityState, boolean enabled) {
        communityState.setValue(enabled);
    }

    /**
     * Unboxes the share-usage holder, which is seeded from getShareUsageStats and written only
     * through setShareUsageState.
     */
    private static final boolean isShareUsageEnabled(w02 shareUsageState) {
        return (Boolean) shareUsageState.getValue();
    }

    private static final void setShareUsageState(w02 shareUsageState, boolean enabled) {
        shareUsageState.setValue(enabled);
    }

    /**
     * Two opt-in rows with a 10 spacer between them, then full-width footer text at 11 with
     * u63(3). Each row's checked value is read from its holder on every pass, while its toggle (l9
     * with 28 or 29) is created once behind the h60.a check.
     */
    private static final fg3 drawOptInsContent(w02 communityState, w02 shareUsageState, i60 $composer, int $changed) {
        boolean shouldRender = ($changed & 3) != 2;
        int skipFlag = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.T(skipFlag, shouldRender)) {
            da1 communityIcon = hr0.t();
            AppSettings settings = AppSettings.INSTANCE;
            String communityTitle = settings.label("onboarding_optin_community");
            String communityHelp = settings.label("onboarding_optin_community_help");
            boolean communityChecked = isCommunityEnabled(communityState);
            Object communityToggle = composer.Q();
            ef empty = h60.a;
            if (communityToggle == empty) {
                communityToggle = new l9(communityState, 28);
                composer.l0(communityToggle);
            }
            // 24576 marks OptInRow's callback group as already set, so only icon, title, body and
            // checked are checked there.
            OptInRow(communityIcon, communityTitle, communityHelp, communityChecked, (uz0) communityToggle, composer, 24576);
            wx1 modifier = wx1.a;
            fs0.e(composer, ly2.i(modifier, 10.0F));
            da1 statsIcon = mq0.D();
            String statsTitle = settings.label("onboarding_optin_stats");
            String statsHelp = settings.label("onboarding_optin_stats_help");
            boolean statsChecked = isShareUsageEnabled(shareUsageState);
            Object statsToggle = composer.Q();
            if (statsToggle == empty) {
                statsToggle = new l9(shareUsageState, 29);
                composer.l0(statsToggle);
            }
            OptInRow(statsIcon, statsTitle, statsHelp, statsChecked, (uz0) statsToggle, composer, 24576);
            String footer = oo2.m(modifier, 14.0F, composer, settings, "onboarding_optins_footer");
            long textMuted = TokensKt.getTextMuted(composer, 0);
            long fontSize = hr0.B(11);
            t93.b(footer, ly2.g(modifier, 1.0F), textMuted, fontSize, null, null, null, 0L, null, new u63(3), 0L, 0, false,
                    0, 0, null, composer, 24624, 0, 261096);
        } else {
            composer.W();
        }
        return fg3.a;
    }

    /**
     * Writes the holder first and then AppSettings, so the value that drives the row's checked
     * state and the stored setting stay equal.
     */
    private static final fg3 drawOptInsContent$lambda$6$0$0(w02 communityState, boolean enabled) {
        setCommunityState(communityState, enabled);
        AppSettings.INSTANCE.setCommunityEnabled(enabled);
        return fg3.a;
    }

    /**
     * Same two writes as the community handler, for the share-usage setting: holder first, then
     * AppSettings.
     */
    private static final fg3 setShareUsageStatsEnabled$lambda$6$1$0(w02 shareUsageState, boolean enabled) {
        setShareUsageState(shareUsageState, enabled);
        AppSettings.INSTANCE.setShareUsageStats(enabled);
        return fg3.a;
    }

    private static final fg3 invokeOptInsPage$lambda$7(int $changed, i60 $composer, int $force) {
        OptInsPage($composer, fs0.C($changed | 1));
        return fg3.a;
    }

    /**
     * Four inputs, so the mask test uses 0x493 and 1170 (2 | 16 | 128 | 1024). T gets false only
     * when bits 1, 4, 7 and 10 are set and bit 0 is clear. The card reuses OptInRow's 14 shape and
     * card-dark color, with content from ss0.
     */
    static final void PermissionRow(da1 icon, String title, String description, boolean required, i60 $composer,
            int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(206153855);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.g(icon) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.g(title) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.g(description) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.h(required) ? 2048 : 1024;
        }
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            yo2 shape = zo2.a(14.0F);
            long cardDark = TokensKt.getCardDark(composer, 0);
            x43.a(ly2.g(wx1.a, 1.0F), shape, cardDark, 0L, 0.0F, 0.0F, null,
                    se1.H(-1800810236, new ss0(icon, description, title, required), composer), composer, 12582918, 120);
        } else {
            composer.W();
        }
        fk2 scope = composer.u();
        if (scope != null) {
            scope.d = new x9(icon, title, description, required, $changed);
        }
    }

    /**
     * Same icon and weighted text column as the opt-in row, with no toggle. The title sits in its
     * own row, followed by an 8 spacer and a badge card (shape from 6) whose content is v62 built
     * with required. description comes before title in this parameter list.
     */
    private static final fg3 drawPermissionRow$lambda$5$0(da1 icon, String description, String title, boolean required,
            i60 $composer, int $changed) {
        boolean shouldRender = ($changed & 3) != 2;
        int skipFlag = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.T(skipFlag, shouldRender)) {
            wx1 modifier = wx1.a;
            zx1 rowModifier = xd.F(modifier, 14.0F);
            zr centerVertically = oa.p;
            cn rowArrangement = fd1.c;
            gp2 rowPolicy = fp2.a(rowArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            ic2 rowLocals = composer.m();
            zx1 rowMaterialized = ei2.E(composer, rowModifier);
            v60 factory = a60.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            si setMeasurePolicy = a60.f;
            be3.f(composer, setMeasurePolicy, rowPolicy);
            si setLocals = a60.e;
            be3.f(composer, setLocals, rowLocals);
            Integer rowHash = rowKeyHash;
            si setKeyHash = a60.g;
            be3.f(composer, setKeyHash, rowHash);
            cd onDeactivate = a60.h;
            be3.e(composer, onDeactivate);
            si setModifier = a60.d;
            be3.f(composer, setModifier, rowMaterialized);
            long accent = TokensKt.getAccent();
            r91.a(icon, null, ly2.n(modifier, 26.0F), accent, composer, 3504, 0);
            ek1 textWeight = ni0.i(modifier, 12.0F, composer, 1.0F, true);
            q20 textPolicy = o20.a(fd1.e, oa.r, composer, 0);
            int textKeyHash = Long.hashCode(composer.T);
            ic2 textLocals = composer.m();
            zx1 textMaterialized = ei2.E(composer, textWeight);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, textPolicy);
            be3.f(composer, setLocals, textLocals);
            w13.r(textKeyHash, composer, setKeyHash, composer, onDeactivate);
            be3.f(composer, setModifier, textMaterialized);
            gp2 titlePolicy = fp2.a(rowArrangement, centerVertically, composer, 48);
            int titleKeyHash = Long.hashCode(composer.T);
            ic2 titleLocals = composer.m();
            zx1 titleMaterialized = ei2.E(composer, modifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.o0();
            }
            be3.f(composer, setMeasurePolicy, titlePolicy);
            be3.f(composer, setLocals, titleLocals);
            w13.r(titleKeyHash, composer, setKeyHash, composer, onDeactivate);
            be3.f(composer, setModifier, titleMaterialized);
            t93.b(title, null, TokensKt.getTextPrimary(composer, 0), hr0.B(15), null, az0.i, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 1597440, 0, 262058);
            fs0.e(composer, ly2.r(modifier, 8.0F));
            // Required/optional badge
            yo2 badgeShape = zo2.a(6.0F);
            long badgeColor;
            // Required badges use b20.b with 0.25 and the accent. Optional ones use ni0.d with
            // 0.18. The required branch calls q(false) before computing its color, the other
            // branch after.
            if (required) {
                composer.b0(2011066165);
                composer.q(false);
                badgeColor = b20.b(0.25F, TokensKt.getAccent());
            } else {
                badgeColor = ni0.d(composer, 2011068053, composer, 0, 0.18F);
                composer.q(false);
            }
            x43.a(null, badgeShape, badgeColor, 0L, 0.0F, 0.0F, null, se1.H(-1607119139, new v62(0, required), composer),
                    composer, 12582912, 121);
            composer.q(true);
            t93.b(description, null, TokensKt.getTextMuted(composer, 0), hr0.B(12), null, null, null, 0L, null, null,
                    hr0.B(16), 0, false, 0, 0, null, composer, 24576, 48, 260074);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        return fg3.a;
    }

    /**
     * The badge label uses key "onboarding_required" or "onboarding_optional" by required, with
     * size 10, weight az0.j, and xd.G given 6 and 2. The color comes from ni0.f when required and
     * from ni0.e otherwise.
     */
    private static final fg3 PermissionRow$lambda$0$0$0$0$0(boolean required, i60 $composer, int $changed) {
        boolean shouldRender = ($changed & 3) != 2;
        int skipFlag = $changed & 1;
        d11 composer = (d11) $composer;
        if (composer.T(skipFlag, shouldRender)) {
            String label = AppSettings.INSTANCE.label(required ? "onboarding_required" : "onboarding_optional");
            long color = required ? ni0.f(composer, 1746743203, false) : ni0.e(composer, 1746743590, composer, 0, false);
            long fontSize = hr0.B(10);
            az0 weight = az0.j;
            t93.b(label, xd.G(wx1.a, 6.0F, 2.0F), color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597488, 0, 262056);
        } else {
            composer.W();
        }
        return fg3.a;
    }

    private static final fg3 invokePermissionRow$lambda$1(da1 icon, String title, String description, boolean required,
            int $changed, i60 $composer, int $force) {
        PermissionRow(icon, title, description, required, $composer, fs0.C($changed | 1));
        return fg3.a;
    }

    static final void PermissionsPage(i60 $composer, int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(2025504715);
        // With no parameters, T is given bit 0 and whether $changed is non-zero, as in the other
        // two pages.
        if (composer.T($changed & 1, $changed != 0)) {
            da1 icon = sq0.E();
            AppSettings settings = AppSettings.INSTANCE;
            // No bullets ($default 8) and a fixed extra-content lambda from ComposableSingletons.
            // 24576 again marks that content's group as already set.
            OnboardingPageScaffold(icon, settings.label("onboarding_perms_title"),
                    settings.label("onboarding_perms_body"), null,
                    ComposableSingletons$OnboardingScreenKt.INSTANCE.getLambda$_1903322244$app(), composer, 24576, 8);
        } else {
            composer.W();
        }
        fk2 scope = composer.u();
        if (scope != null) {
            scope.d = new f5($changed, 8);
        }
    }

    private static final fg3 invokePermissionsPage$lambda$0(int $changed, i60 $composer, int $force) {
        PermissionsPage($composer, fs0.C($changed | 1));
        return fg3.a;
    }

    static final void WelcomePage(i60 $composer, int $changed) {
        d11 composer = (d11) $composer;
        composer.d0(-1674571735);
        if (composer.T($changed & 1, $changed != 0)) {
            da1 icon = xv2.D();
            // The only page with bullets. Three labels fill the array in order and pass through
            // ev1.C as the list.
            String[] bullets = new String[3];
            AppSettings settings = AppSettings.INSTANCE;
            String title = settings.label("onboarding_welcome_title");
            String body = settings.label("onboarding_welcome_body");
            bullets[0] = settings.label("onboarding_welcome_bullet_1");
            bullets[1] = settings.label("onboarding_welcome_bullet_2");
            bullets[2] = settings.label("onboarding_welcome_bullet_3");
            // $default 16 defaults extraContent to null. $changed 0 leaves the scaffold to check
            // icon, title, body and the list itself.
            OnboardingPageScaffold(icon, title, body, ev1.C(bullets), null, composer, 0, 16);
        } else {
            composer.W();
        }
        fk2 scope = composer.u();
        if (scope != null) {
            scope.d = new f5($changed, 10);
        }
    }

    private static final fg3 invokeWelcomePage$lambda$0(int $changed, i60 $composer, int $force) {
        WelcomePage($composer, fs0.C($changed | 1));
        return fg3.a;
    }

    public static fg3 optInRowUpdate(da1 icon, String title, String body, boolean checked, uz0 onCheckedChange,
            int $changed, i60 $composer, int $force) {
        return invokeOptInRow$lambda$1(icon, title, body, checked, onCheckedChange, $changed, $composer, $force);
    }

    public static fg3 welcomePageUpdate(int $changed, i60 $composer, int $force) {
        return invokeWelcomePage$lambda$0($changed, $composer, $force);
    }

    /**
     * Public route to the one-page decrement. Like decrementPage$lambda$0, it has no floor, so it
     * must only run when the index is above 0.
     */
    public static fg3 onBackPressed(w02 pageState) {
        return decrementPage$lambda$0(pageState);
    }

    public static fg3 permissionRowContent(da1 icon, String description, String title, boolean required, i60 $composer,
            int $changed) {
        return drawPermissionRow$lambda$5$0(icon, description, title, required, $composer, $changed);
    }

    public static fg3 optInsPageUpdate(int $changed, i60 $composer, int $force) {
        return invokeOptInsPage$lambda$7($changed, $composer, $force);
    }

    /**
     * scope is forwarded but never read by the builder.
     */
    public static t80 pageTransition(lj scope) {
        return buildPageTransition$lambda$0(scope);
    }

    /**
     * Same decrement as onBackPressed, through retreatPage$lambda$0, with the same above-0 rule.
     */
    public static fg3 goToPreviousPage(w02 pageState) {
        return retreatPage$lambda$0(pageState);
    }

    public static fg3 optInRowContent(da1 icon, boolean checked, uz0 onCheckedChange, String title, String body,
            i60 $composer, int $changed) {
        return drawOptInRowContent(icon, checked, onCheckedChange, title, body, $composer, $changed);
    }

    /**
     * Fixes totalPages at 3, matching the three dots and the skip test of index < 2.
     */
    public static fg3 advanceOrFinish(sz0 onFinished, w02 pageState) {
        return advanceOrFinish$lambda$0(3, onFinished, pageState);
    }

    /**
     * Stores completion in AppSettings and then invokes onFinished, with no change to the page
     * index.
     */
    public static fg3 finishOnboarding(sz0 onFinished) {
        return OnboardingScreen$lambda$4$0$0$0$0(onFinished);
    }

    public static fg3 onboardingScreenUpdate(sz0 onFinished, int $changed, i60 $composer, int $force) {
        return invokeOnboardingScreen$lambda$0(onFinished, $changed, $composer, $force);
    }

    public static fg3 bulletRowUpdate(String text, int $changed, i60 $composer, int $force) {
        return BulletRow$lambda$1(text, $changed, $composer, $force);
    }

    /**
     * Forwards to the handler that writes the share-usage holder and then AppSettings.
     */
    public static fg3 shareUsageChanged(w02 shareUsageState, boolean enabled) {
        return setShareUsageStatsEnabled$lambda$6$1$0(shareUsageState, enabled);
    }

    public static fg3 permissionsPageUpdate(int $changed, i60 $composer, int $force) {
        return invokePermissionsPage$lambda$0($changed, $composer, $force);
    }

    public static fg3 pageScaffoldUpdate(da1 icon, String title, String body, List bullets, i01 extraContent,
            int $changed, int $default, i60 $composer, int $force) {
        // Keeps $default, so a bullets list or extra content left defaulted stays defaulted when
        // replayed.
        return OnboardingPageScaffold$lambda$1(icon, title, body, bullets, extraContent, $changed, $default, $composer,
                $force);
    }

    public static fg3 permissionBadgeContent(boolean required, i60 $composer, int $changed) {
        return PermissionRow$lambda$0$0$0$0$0(required, $composer, $changed);
    }

    public static fg3 permissionRowUpdate(da1 icon, String title, String description, boolean required, int $changed,
            i60 $composer, int $force) {
        return invokePermissionRow$lambda$1(icon, title, description, required, $changed, $composer, $force);
    }

    /**
     * Forwards to the handler that writes the community holder and then AppSettings.
     */
    public static fg3 communityChanged(w02 communityState, boolean enabled) {
        return drawOptInsContent$lambda$6$0$0(communityState, enabled);
    }

    public static fg3 optInsContent(w02 communityState, w02 shareUsageState, i60 $composer, int $changed) {
        return drawOptInsContent(communityState, shareUsageState, $composer, $changed);
    }

    public static fg3 nextButtonContent(w02 pageState, hp2 rowScope, i60 $composer, int $changed) {
        // Also fixes totalPages at 3. Keep it equal to advanceOrFinish's 3, or the start label and
        // icon would appear on a different page from the one where the finish step runs.
        return drawNextButton$lambda$0(3, pageState, rowScope, $composer, $changed);
    }
}
