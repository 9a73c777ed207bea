/*
 * Renders one geocoder result row of a lazy list by index. After completing the scope and index
 * flags as the recent-row lambdas do, it builds a full-width row modifier carrying a
 * PickResultAction. It then emits a row node holding an icon and a column node holding the name
 * and a coordinate line. Each node is opened with f0() and then gets l(nodeFactory) when
 * composerImpl.S is true, or o0() otherwise. Its policy, locals, key hash and modifier are then
 * passed on with the a60 entries. Two q(true) calls and a divider follow.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.NominatimGeocoder
import com.eltatec.app.ui.theme.TokensKt
import unnamed.a60
import unnamed.az0
import unnamed.b20
import unnamed.be3
import unnamed.d11
import unnamed.ei2
import unnamed.ev1
import unnamed.fd1
import unnamed.fp2
import unnamed.gp3
import unnamed.h60
import unnamed.hr0
import unnamed.i60
import unnamed.ll1
import unnamed.ly2
import unnamed.ni0
import unnamed.o20
import unnamed.oa
import unnamed.r91
import unnamed.sq0
import unnamed.t93
import unnamed.w13
import unnamed.wx1
import unnamed.xd

/** Arama sonucu satırı: ikon + ad + "lat, lon · tip", altında ayırıcı;
 *  tap → onPick(match). */
class ResultItemContent(
    private val items: List<*>,
    private val onPick: (NominatimGeocoder.Match) -> Unit,
) : (ll1, Int, i60, Int) -> Unit {
    override fun invoke(
        scope: ll1,
        index: Int,
        composer: i60,
        changed: Int,
    ) {
        var modifier = changed
        if (modifier and 6 == 0) {
            modifier =
                modifier or if ((composer as d11).g(scope)) 4 else 2
        }
        if (modifier and 48 == 0) {
            modifier =
                modifier or if ((composer as d11).e(index)) 32 else 16
        }
        val composerImpl = composer as d11
        if (composerImpl.T(modifier and 1, modifier and 147 != 146)) {
            // The cast requires each element to be a NominatimGeocoder.Match.
            val match = items[index] as NominatimGeocoder.Match

            composerImpl.b0(1703775909)
            val base = wx1.a
            val fullWidth = ly2.g(base, 1.0f)
            // Both onPick and match are checked, so a new callback from the parent also yields a
            // fresh PickResultAction even when the match is the same. Kotlin's Boolean or does not
            // short-circuit, so g runs for both.
            val pickChanged = composerImpl.g(onPick) or composerImpl.g(match)
            var pickAction = composerImpl.Q()
            if (pickChanged || pickAction === h60.a) {
                pickAction = PickResultAction(onPick, match)
                composerImpl.l0(pickAction)
            }
            // pickAction is attached through gp3.q on the full-width base, and that result is
            // wrapped by xd.G with 16 and 12.
            val rowModifier = xd.G(gp3.q(fullWidth, false, null, pickAction as () -> Unit, 15), 16.0f, 12.0f)

            // Dış düğüm: ikon + metin sütunu
            val rowAlignment = oa.p
            // The row's policy, key hash, locals and modifier are all computed before f0(), then
            // written in by the be3 calls that follow.
            val rowPolicy = fp2.a(fd1.c, rowAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowMaterialized = ei2.E(composerImpl, rowModifier)
            val nodeFactory = a60.b
            composerImpl.f0()
            // When composerImpl.S is true, nodeFactory is passed to l; otherwise o0() is called
            // instead.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            val setPolicy = a60.f
            be3.f(composerImpl, setPolicy, rowPolicy)
            val setLocals = a60.e
            be3.f(composerImpl, setLocals, rowLocals)
            val setKeyHash = a60.g
            be3.f(composerImpl, setKeyHash, rowKeyHash)
            val applyKeyHash = a60.h
            // This is the only be3.e call for the row.
            be3.e(composerImpl, applyKeyHash)
            val setModifier = a60.d
            be3.f(composerImpl, setModifier, rowMaterialized)

            val icon = sq0.E()
            val accent = TokensKt.getAccent()
            r91.a(icon, null, ly2.n(base, 24.0f), accent, composerImpl, 3504, 0)

            // İç düğüm: ad + koordinat/tip satırları
            val columnModifier = ni0.i(base, 12.0f, composerImpl, 1.0f, true)
            // The column node is nested inside the row and follows the same sequence, with fd1.e
            // and oa.r instead of fd1.c and oa.p; nodeFactory and the a60 entries are reused.
            val columnPolicy = o20.a(fd1.e, oa.r, composerImpl, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnMaterialized = ei2.E(composerImpl, columnModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            be3.f(composerImpl, setPolicy, columnPolicy)
            be3.f(composerImpl, setLocals, columnLocals)
            // w13.r receives the column key hash with setKeyHash and applyKeyHash, the same pair
            // the row passes separately to be3.f and be3.e.
            w13.r(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            be3.f(composerImpl, setModifier, columnMaterialized)

            // The name uses TextPrimary with hr0.B(14); the coordinate line below uses TextMuted
            // with hr0.B(11).
            t93.b(
                match.displayName, null, TokensKt.getTextPrimary(composerImpl, 0), hr0.B(14), null, az0.h, null,
                0L, null, null, 0L, 0, false, 2, 0, null, composerImpl, 1597440, 24576, 245674,
            )
            // Coordinates use five decimals. For example, lat 41.0082, lon 28.9784 and type "city"
            // give "41.00820, 28.97840 · city", with a point as the decimal mark in every locale.
            t93.b(
                String.format(java.util.Locale.ROOT, "%.5f, %.5f · %s", match.lat, match.lon, match.type),
                null, TokensKt.getTextMuted(composerImpl, 0), hr0.B(11), null, null, null,
                0L, null, null, 0L, 0, false, 1, 0, null, composerImpl, 24576, 24576, 245738,
            )
            // One q(true) follows for each of the two f0() calls above, so the divider is emitted
            // after both.
            composerImpl.q(true)
            composerImpl.q(true)
            // The divider color is TextMuted passed with 0.15 through b20.b.
            ev1.e(null, 0.0f, b20.b(0.15f, TokensKt.getTextMuted(composerImpl, 0)), composerImpl, 0, 3)
            // q(false) is reached only on the path that began with b0.
            composerImpl.q(false)
        } else {
            // When T returns false, W() is the only call and no element of items is read.
            composerImpl.W()
        }
    }
}
