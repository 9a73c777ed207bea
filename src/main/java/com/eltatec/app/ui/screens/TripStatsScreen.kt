package com.eltatec.app.ui.screens

import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.ui.components.VehicleFilterDropdown
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.a60
import unnamed.az0
import unnamed.b20
import unnamed.be3
import unnamed.c53
import unnamed.d11
import unnamed.ei2
import unnamed.ek1
import unnamed.f20
import unnamed.f90
import unnamed.fd1
import unnamed.fg3
import unnamed.fn
import unnamed.fp2
import unnamed.fs0
import unnamed.gp3
import unnamed.h
import unnamed.h20
import unnamed.h60
import unnamed.hr0
import unnamed.i01
import unnamed.i60
import unnamed.ip2
import unnamed.ke0
import unnamed.ly2
import unnamed.nd0
import unnamed.o20
import unnamed.oa
import unnamed.ou1
import unnamed.pt
import unnamed.r91
import unnamed.ra0
import unnamed.sa0
import unnamed.se1
import unnamed.sz0
import unnamed.t93
import unnamed.uz0
import unnamed.w02
import unnamed.w13
import unnamed.wq0
import unnamed.wx1
import unnamed.x43
import unnamed.xd
import unnamed.z62
import unnamed.ze3
import unnamed.zo2
import unnamed.zx1

/**
 * Draws one card with an uppercase label above a large value and an optional suffix. changed and
 * dirty pack bits per parameter: mask 6 for label, 0x30 for value, 0x180 for suffix and 0xc00 for
 * modifier, with bit 0 kept apart; defaults has bit 4 set when suffix is defaulted and bit 8 when
 * modifier is.
 */
private fun BigCard(label: String, value: String, suffix: String?, modifier: zx1, composer: i60, changed: Int, defaults: Int) {
    var dirty: Int
    val composerImpl = composer as d11
    composerImpl.d0(-1053543169)
    // A slot left at zero in changed is filled from composerImpl.g: 4 when it returns true, 2
    // otherwise; a caller that already set the slot keeps its own bits.
    if (changed and 6 == 0) {
        dirty = (if (composerImpl.g(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.g(value)) 32 else 16)
    }
    val suffixDefault = defaults and 4
    var cardSuffix = suffix
    // A defaulted suffix is marked 0x180, which contains the 128 bit the check below looks for, so
    // a defaulted parameter alone never makes that check's flag true.
    if (suffixDefault != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x180 == 0) {
        dirty = dirty or (if (composerImpl.g(suffix)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var cardModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    // T gets dirty and 1 plus a flag that is false only when dirty and 0x493 equals 1170, that is
    // bit 0 clear and every slot showing its low bit (2, 16, 128, 1024). Example: changed 0,
    // g(label) false, g(value) true and both defaulted give dirty 2|32|0x180|0xc00 = 3490, masked
    // to 1154, so the flag is true.
    if (composerImpl.T(dirty and 1, dirty and 0x493 != 1170)) {
        // Defaults are assigned here, after the dirty check, and the restart lambda passes the
        // same defaults mask so they are applied again on the next run.
        if (suffixDefault != 0) {
            cardSuffix = null
        }
        if (modifierDefault != 0) {
            cardModifier = wx1.a
        }
        // The card gets a 14-unit zo2.a shape and a b20.b(0.5f, …) color from field r of the theme
        // object; ((dirty shr 9) and 0xe) moves modifier's slot into the lowest slot, so 0xc00
        // becomes 6, 2048 becomes 4 and 1024 becomes 2.
        x43.a(
            cardModifier, zo2.a(14.0f), b20.b(0.5f, (composerImpl.k(h20.a) as f20).r), 0L, 0.0f, 0.0f, null,
            se1.H(-1715982950, i01 { content, contentChanged ->
                renderBigCardContent(label, value, cardSuffix, content as i60, contentChanged as Int)
            }, composerImpl),
            composerImpl, ((dirty shr 9) and 0xe) or 0xc00000, 120
        )
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // The lambda calls renderBigCard with the original changed and defaults, so a later run
        // rebuilds the dirty mask from the same inputs.
        scope.d = i01 { restartComposer, restartChanged ->
            renderBigCard(label, value, cardSuffix, cardModifier, changed, defaults, restartComposer as i60, restartChanged as Int)
        }
    }
}

/**
 * Builds a column with the uppercase label, a 6-unit spacer and a row holding the value at size 28
 * and the optional suffix at size 14. Only bits 0 and 1 of changed are read: T's flag is false
 * only when changed and 3 equals 2.
 */
private fun renderBigCardContent(label: String, value: String, suffix: String?, composer: i60, changed: Int): fg3 {
    val composerImpl = composer as d11
    if (composerImpl.T(changed and 1, changed and 3 != 2)) {
        val base = wx1.a
        val columnModifier = xd.F(ly2.g(base, 1.0f), 14.0f)
        val horizontalAlignment = oa.s
        val columnPolicy = o20.a(fd1.e, horizontalAlignment, composerImpl, 48)
        val columnHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals = composerImpl.m()
        val columnNodeModifier = ei2.E(composerImpl, columnModifier)
        val nodeFactory = a60.b
        // The sequence f0, then l(nodeFactory) when S is true or o0() otherwise, then the be3
        // setters for policy, locals, hash and modifier opens every layout node in this file, and
        // each opening is matched by a later q(true).
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = a60.f
        be3.f(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocals = a60.e
        be3.f(composerImpl, setLocals, columnLocals)
        val setHash = a60.g
        be3.f(composerImpl, setHash, columnHash)
        val applyHash = a60.h
        be3.e(composerImpl, applyHash)
        val setModifier = a60.d
        be3.f(composerImpl, setModifier, columnNodeModifier)
        // Locale.ROOT keeps the uppercase text the same on every device locale, so a label
        // containing an i does not turn into a dotted capital under Turkish rules.
        val string = label.uppercase(Locale.ROOT)
        val themeKey = h20.a
        t93.b(string, null, (composerImpl.k(themeKey) as f20).s, hr0.B(10), null, az0.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058)
        fs0.e(composerImpl, ly2.i(base, 6.0f))
        val verticalAlignment = oa.q
        val rowPolicy = fp2.a(fd1.c, verticalAlignment, composerImpl, 48)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.m()
        val rowNodeModifier = ei2.E(composerImpl, base)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        be3.f(composerImpl, setMeasurePolicy, rowPolicy)
        be3.f(composerImpl, setLocals, rowLocals)
        w13.r(rowHash, composerImpl, setHash, composerImpl, applyHash)
        be3.f(composerImpl, setModifier, rowNodeModifier)
        t93.b(value, null, (composerImpl.k(themeKey) as f20).q, hr0.B(28), null, az0.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058)
        // Both branches call b0 with their own key and then q(false), keeping the calls balanced
        // whether or not a suffix exists.
        if (suffix != null) {
            composerImpl.b0(-2114543319)
            // The leading space separates suffix from value; for example value 42 and suffix km
            // are drawn as "42" followed by " km".
            val str = " ".plus(suffix)
            val suffixColor = (composerImpl.k(themeKey) as f20).s
            t93.b(str, xd.J(base, 0.0f, 0.0f, 0.0f, 4.0f, 7), suffixColor, hr0.B(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 262120)
            composerImpl.q(false)
        } else {
            composerImpl.b0(-2114286174)
            composerImpl.q(false)
        }
        // These two calls close the row and then the column opened above, innermost first.
        composerImpl.q(true)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    return fg3.a
}

/**
 * Restart entry for BigCard: calls it again with bit 0 of changed set before passing the value
 * through fs0.C, and returns fg3.a.
 */
private fun renderBigCard(label: String, value: String, suffix: String?, modifier: zx1, changed: Int, defaults: Int, composer: i60, force: Int): fg3 {
    BigCard(label, value, suffix, modifier, composer, fs0.C(changed or 1), defaults)
    return fg3.a
}

/**
 * Draws a full-width card whose gp3.q modifier receives onClick, with content from a shared
 * ComposableSingletons lambda; unlike BigCard, the onClick slot is checked with composerImpl.i
 * rather than g.
 */
private fun ResetCard(onClick: sz0, composer: i60, changed: Int) {
    var dirty: Int
    val composerImpl = composer as d11
    composerImpl.d0(-865599788)
    if (changed and 6 == 0) {
        dirty = (if (composerImpl.i(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Only bit 0 and onClick's slot feed the flag. TripStatsScreen passes changed 6, so dirty is 6
    // and dirty and 3 is 2, making the flag false unless bit 0 is set.
    if (composerImpl.T(dirty and 1, dirty and 3 != 2)) {
        val cardModifier = xd.H(ly2.g(wx1.a, 1.0f), 16.0f, 0.0f, 2)
        x43.a(
            gp3.q(cardModifier, false, null, onClick, 15), zo2.a(14.0f), b20.b(0.4f, (composerImpl.k(h20.a) as f20).y), 0L, 0.0f, 0.0f, null,
            `ComposableSingletons$TripStatsScreenKt`.INSTANCE.`getLambda$48724015$app`(), composerImpl, 12582912, 120
        )
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = i01 { restartComposer, restartChanged ->
            renderResetCard(onClick, changed, restartComposer as i60, restartChanged as Int)
        }
    }
}

/**
 * Restart entry for ResetCard with bit 0 of changed set before fs0.C.
 */
private fun renderResetCard(onClick: sz0, changed: Int, composer: i60, force: Int): fg3 {
    val restartChanged = fs0.C(changed or 1)
    ResetCard(onClick, composer, restartChanged)
    return fg3.a
}

/**
 * Draws one full-width line: the label with ek1(1.0f, true) as its modifier, then the value, both
 * at size 14. Slots are 6 for label and 0x30 for value; T's flag is false only when dirty and 0x13
 * equals 18, i.e. bit 0 clear and the slots at 2 and 16.
 */
private fun StatRow(label: String, value: String, composer: i60, changed: Int) {
    var dirty: Int
    val composerImpl = composer as d11
    composerImpl.d0(-866158385)
    if (changed and 6 == 0) {
        dirty = changed or (if (composerImpl.g(label)) 4 else 2)
    } else {
        dirty = changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.g(value)) 32 else 16)
    }
    if (composerImpl.T(dirty and 1, dirty and 0x13 != 18)) {
        val rowModifier = xd.H(ly2.g(wx1.a, 1.0f), 0.0f, 8.0f, 1)
        val rowPolicy = fp2.a(fd1.c, oa.o, composerImpl, 0)
        val rowHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals = composerImpl.m()
        val rowNodeModifier = ei2.E(composerImpl, rowModifier)
        val nodeFactory = a60.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        be3.f(composerImpl, a60.f, rowPolicy)
        be3.f(composerImpl, a60.e, rowLocals)
        be3.f(composerImpl, a60.g, rowHash)
        be3.e(composerImpl, a60.h)
        be3.f(composerImpl, a60.d, rowNodeModifier)
        val themeKey = h20.a
        val labelColor = (composerImpl.k(themeKey) as f20).s
        // dirty and 0xe hands label's slot unchanged to t93.b as its first slot.
        t93.b(label, ek1(1.0f, true), labelColor, hr0.B(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, (dirty and 0xe) or 0x6000, 0, 262120)
        // ((dirty shr 3) and 0xe) moves value's slot down to the first slot: 32 becomes 4 and 16
        // becomes 2.
        t93.b(value, null, (composerImpl.k(themeKey) as f20).q, hr0.B(14), null, az0.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, ((dirty shr 3) and 0xe) or 0x186000, 0, 262058)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = i01 { restartComposer, restartChanged ->
            renderStatRow(label, value, changed, restartComposer as i60, restartChanged as Int)
        }
    }
}

/**
 * Restart entry for StatRow with bit 0 of changed set before fs0.C.
 */
private fun renderStatRow(label: String, value: String, changed: Int, composer: i60, force: Int): fg3 {
    val restartChanged = fs0.C(changed or 1)
    StatRow(label, value, composer, restartChanged)
    return fg3.a
}

/**
 * Lays out a column with two rows of two BigCards each followed by nine StatRows, all built from
 * stats. stats is the only tracked parameter, checked with composerImpl.g; every child call passes
 * changed 0, so each child works out its own slots.
 */
private fun StatsBody(stats: TripStats, composer: i60, changed: Int) {
    var dirty: Int
    val composerImpl = composer as d11
    composerImpl.d0(104084568)
    if (changed and 6 == 0) {
        dirty = changed or (if (composerImpl.g(stats)) 4 else 2)
    } else {
        dirty = changed
    }
    if (composerImpl.T(dirty and 1, dirty and 3 != 2)) {
        val base = wx1.a
        val columnModifier = xd.H(base, 16.0f, 0.0f, 2)
        val columnPolicy = o20.a(fd1.e, oa.r, composerImpl, 0)
        val columnHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals = composerImpl.m()
        val columnNodeModifier = ei2.E(composerImpl, columnModifier)
        val nodeFactory = a60.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = a60.f
        be3.f(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocals = a60.e
        be3.f(composerImpl, setLocals, columnLocals)
        val setHash = a60.g
        be3.f(composerImpl, setHash, columnHash)
        val applyHash = a60.h
        be3.e(composerImpl, applyHash)
        val setModifier = a60.d
        be3.f(composerImpl, setModifier, columnNodeModifier)

        // First row: trip count and total distance
        val firstRowModifier = ly2.g(base, 1.0f)
        val firstRowArrangement = fn(8.0f, true, h(12))
        val rowAlignment = oa.o
        val firstRowPolicy = fp2.a(firstRowArrangement, rowAlignment, composerImpl, 6)
        val firstRowHash = java.lang.Long.hashCode(composerImpl.T)
        val firstRowLocals = composerImpl.m()
        val firstRowNodeModifier = ei2.E(composerImpl, firstRowModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        be3.f(composerImpl, setMeasurePolicy, firstRowPolicy)
        be3.f(composerImpl, setLocals, firstRowLocals)
        w13.r(firstRowHash, composerImpl, setHash, composerImpl, applyHash)
        be3.f(composerImpl, setModifier, firstRowNodeModifier)
        val rowScope = ip2.a
        // defaults 4 marks the suffix as defaulted, so the trip count card is the only BigCard
        // without a suffix; the other three pass 0 and supply their own.
        BigCard(AppSettings.label("stats_total_trips"), stats.tripCount.toString(), null, rowScope.a(base, 1.0f, true), composerImpl, 0, 4)
        BigCard(AppSettings.label("stats_total_km"), ou1.N(stats.totalKm).toString(), AppSettings.label("stats_km_suffix"), rowScope.a(base, 1.0f, true), composerImpl, 0, 0)
        w13.w(composerImpl, true, base, 8.0f, composerImpl)

        // Second row: moving hours and top speed
        val secondRowModifier = ly2.g(base, 1.0f)
        val secondRowPolicy = fp2.a(fn(8.0f, true, h(12)), rowAlignment, composerImpl, 6)
        val secondRowHash = java.lang.Long.hashCode(composerImpl.T)
        val secondRowLocals = composerImpl.m()
        val secondRowNodeModifier = ei2.E(composerImpl, secondRowModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        be3.f(composerImpl, setMeasurePolicy, secondRowPolicy)
        be3.f(composerImpl, setLocals, secondRowLocals)
        w13.r(secondRowHash, composerImpl, setHash, composerImpl, applyHash)
        be3.f(composerImpl, setModifier, secondRowNodeModifier)
        BigCard(AppSettings.label("stats_total_hours"), ou1.N(stats.totalMovingHours).toString(), AppSettings.label("stats_hours_suffix"), rowScope.a(base, 1.0f, true), composerImpl, 0, 0)
        BigCard(AppSettings.label("stats_max_speed"), ou1.O(stats.maxSpeedKmh).toString(), AppSettings.label("stats_kmh_suffix"), rowScope.a(base, 1.0f, true), composerImpl, 0, 0)
        w13.w(composerImpl, true, base, 20.0f, composerImpl)

        // Numeric rows join the value from ou1.N or ou1.O, a space and the unit label into one
        // string, so StatRow only ever receives plain text.
        StatRow(AppSettings.label("stats_avg_speed"), ou1.O(stats.avgSpeedKmh).toString() + " " + AppSettings.label("stats_kmh_suffix"), composerImpl, 0)
        StatRow(AppSettings.label("stats_avg_trip_km"), ou1.N(stats.avgTripKm).toString() + " " + AppSettings.label("stats_km_suffix"), composerImpl, 0)
        StatRow(AppSettings.label("stats_longest_trip"), ou1.O(stats.longestTripKm).toString() + " " + AppSettings.label("stats_km_suffix"), composerImpl, 0)
        // Counts use toString() with no unit.
        StatRow(AppSettings.label("stats_business_count"), stats.businessCount.toString(), composerImpl, 0)
        StatRow(AppSettings.label("stats_business_km"), ou1.N(stats.businessKm).toString() + " " + AppSettings.label("stats_km_suffix"), composerImpl, 0)
        // String.format uses the default locale, so a toll total of 12.5 shows as "12.50 €", or
        // "12,50 €" where the decimal separator is a comma.
        StatRow(AppSettings.label("stats_total_toll"), String.format("%.2f \u20ac", stats.totalTollCost), composerImpl, 0)
        // The em dash appears only for a null date; computeStats gives null dates only in its
        // zero-trip result, which TripStatsScreen routes to the empty text instead of this body.
        StatRow(AppSettings.label("stats_first_trip"), stats.firstTripDate ?: "\u2014", composerImpl, 0)
        StatRow(AppSettings.label("stats_last_trip"), stats.lastTripDate ?: "\u2014", composerImpl, 0)
        StatRow(AppSettings.label("stats_active_days"), stats.activeDays.toString(), composerImpl, 0)
        composerImpl.q(true)
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = i01 { restartComposer, restartChanged ->
            renderStatsBody(stats, changed, restartComposer as i60, restartChanged as Int)
        }
    }
}

/**
 * Restart entry for StatsBody with bit 0 of changed set before fs0.C.
 */
private fun renderStatsBody(stats: TripStats, changed: Int, composer: i60, force: Int): fg3 {
    val restartChanged = fs0.C(changed or 1)
    StatsBody(stats, composer, restartChanged)
    return fg3.a
}

/**
 * Screen entry point. It keeps four holders, starts LoadStatsTask through fd1.i, and draws a
 * full-size background box containing a scrolling column with a header row and then one of three
 * states (loading, empty, statistics); the reset dialog is added after the box while its flag is
 * set.
 */
fun TripStatsScreen(tripDatabase: TripDatabase, onBack: sz0, composer: i60, changed: Int) {
    var dirty: Int
    val composerImpl = composer as d11
    composerImpl.d0(741281775)
    if (changed and 6 == 0) {
        dirty = changed or (if (composerImpl.i(tripDatabase)) 4 else 2)
    } else {
        dirty = changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.i(onBack)) 32 else 16)
    }
    if (composerImpl.T(dirty and 1, dirty and 0x13 != 18)) {
        // Each holder is created only when Q() returns h60.a and is then handed to l0. The initial
        // values fix what the read helpers cast to: null for stats and filter, false for the
        // dialog flag and 0L for the timestamp.
        val empty = h60.a
        var statsSlot: Any? = composerImpl.Q()
        if (statsSlot === empty) {
            statsSlot = wq0.K(null)
            composerImpl.l0(statsSlot)
        }
        val statsState = statsSlot as w02
        var dialogSlot: Any? = composerImpl.Q()
        if (dialogSlot === empty) {
            dialogSlot = wq0.K(false)
            composerImpl.l0(dialogSlot)
        }
        val showResetDialogState = dialogSlot as w02
        var timestampSlot: Any? = composerImpl.Q()
        if (timestampSlot === empty) {
            timestampSlot = wq0.K(0L)
            composerImpl.l0(timestampSlot)
        }
        val timestampState = timestampSlot as w02
        var filterSlot: Any? = composerImpl.Q()
        if (filterSlot === empty) {
            filterSlot = wq0.K(null)
            composerImpl.l0(filterSlot)
        }
        val vehicleFilterState = filterSlot as w02
        // Both values are read on every run and serve as the keys given to fd1.i along with
        // loadTask.
        val longValue = readTimestamp(timestampState)
        val string = readVehicleFilter(vehicleFilterState)
        // loadTask is rebuilt on the first run or when composerImpl.i(tripDatabase) returns true,
        // so it holds the database passed in; it captures the filter and stats holders, not their
        // values, so QueryStatsTask reads the filter when it runs.
        val databaseChanged = composerImpl.i(tripDatabase)
        var loadTask: Any? = composerImpl.Q()
        if (databaseChanged || loadTask === empty) {
            loadTask = LoadStatsTask(tripDatabase, vehicleFilterState, statsState, null)
            composerImpl.l0(loadTask)
        }
        // Reloads the statistics after a reset or when the vehicle filter changes
        fd1.i(longValue, string, loadTask as i01, composerImpl)

        val base = wx1.a
        val boxModifier = ly2.e(base, 1.0f)
        val themeKey = h20.a
        val backgroundModifier = fd1.K(ou1.h(boxModifier, (composerImpl.k(themeKey) as f20).n, nd0.g))
        val boxPolicy = pt.d(oa.f, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.m()
        val boxNodeModifier = ei2.E(composerImpl, backgroundModifier)
        val nodeFactory = a60.b
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = a60.f
        be3.f(composerImpl, setMeasurePolicy, boxPolicy)
        val setLocals = a60.e
        be3.f(composerImpl, setLocals, boxLocals)
        val setHash = a60.g
        be3.f(composerImpl, setHash, boxHash)
        val applyHash = a60.h
        be3.e(composerImpl, applyHash)
        val setModifier = a60.d
        be3.f(composerImpl, setModifier, boxNodeModifier)

        // Scrollable content column
        val scrollModifier = z62.w(ly2.e(base, 1.0f), z62.v(composerImpl), true)
        val columnPolicy = o20.a(fd1.e, oa.r, composerImpl, 0)
        val columnHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals = composerImpl.m()
        val columnNodeModifier = ei2.E(composerImpl, scrollModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        be3.f(composerImpl, setMeasurePolicy, columnPolicy)
        be3.f(composerImpl, setLocals, columnLocals)
        w13.r(columnHash, composerImpl, setHash, composerImpl, applyHash)
        be3.f(composerImpl, setModifier, columnNodeModifier)

        // Header row: back button, title and vehicle filter
        val headerModifier = xd.I(ly2.g(base, 1.0f), 4.0f, 12.0f, 16.0f, 12.0f)
        val headerPolicy = fp2.a(fd1.c, oa.p, composerImpl, 48)
        val headerHash = java.lang.Long.hashCode(composerImpl.T)
        val headerLocals = composerImpl.m()
        val headerNodeModifier = ei2.E(composerImpl, headerModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        be3.f(composerImpl, setMeasurePolicy, headerPolicy)
        be3.f(composerImpl, setLocals, headerLocals)
        w13.r(headerHash, composerImpl, setHash, composerImpl, applyHash)
        be3.f(composerImpl, setModifier, headerNodeModifier)
        // onBack is only handed to this gp3.q modifier; TripStatsScreen never calls it directly.
        val backModifier = gp3.q(z62.f(ly2.n(base, 48.0f), zo2.a), false, null, onBack, 15)
        val backPolicy = pt.d(oa.j, false)
        val backHash = java.lang.Long.hashCode(composerImpl.T)
        val backLocals = composerImpl.m()
        val backNodeModifier = ei2.E(composerImpl, backModifier)
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.o0()
        }
        be3.f(composerImpl, setMeasurePolicy, backPolicy)
        be3.f(composerImpl, setLocals, backLocals)
        w13.r(backHash, composerImpl, setHash, composerImpl, applyHash)
        be3.f(composerImpl, setModifier, backNodeModifier)
        r91.a(ze3.s(), null, null, (composerImpl.k(themeKey) as f20).q, composerImpl, 48, 4)
        composerImpl.q(true)
        fs0.e(composerImpl, ly2.r(base, 8.0f))
        t93.b(AppSettings.label("stats_title"), ek1(1.0f, true), (composerImpl.k(themeKey) as f20).q, hr0.B(22), null, az0.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262056)
        // The dropdown gets the current filter and a setter made once, since the setter captures
        // only the holder. A null selection means all vehicles, because QueryStatsTask filters
        // only on a non-null value.
        val selectedFilter = readVehicleFilter(vehicleFilterState)
        var filterSetter: Any? = composerImpl.Q()
        if (filterSetter === empty) {
            filterSetter = uz0 { selected ->
                writeVehicleFilter(vehicleFilterState, selected as String?)
                fg3.a
            }
            composerImpl.l0(filterSetter)
        }
        VehicleFilterDropdown(selectedFilter, filterSetter as uz0, null, null, composerImpl, 48, 12)
        composerImpl.q(true)

        val stats = readStats(statsState)
        // Null means LoadStatsTask has not yet written a result; after a delete the old result
        // stays shown until the new one arrives, since nothing sets this holder back to null.
        if (stats == null) {
            composerImpl.b0(748566944)
            t93.b(AppSettings.label("stats_loading"), xd.F(base, 24.0f), (composerImpl.k(themeKey) as f20).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262136)
            composerImpl.q(false)
        } else if (stats.tripCount != 0) {
            composerImpl.b0(749071717)
            StatsBody(stats, composerImpl, 0)
            fs0.e(composerImpl, ly2.i(base, 32.0f))
            var resetClick: Any? = composerImpl.Q()
            if (resetClick === empty) {
                // Built once; it only raises the dialog flag, and deletion happens in the dialog's
                // confirm action.
                resetClick = sz0 { showResetDialog(showResetDialogState) }
                composerImpl.l0(resetClick)
            }
            // changed 6 sets both bits of onClick's slot; see ResetCard for what that does to its
            // check.
            ResetCard(resetClick as sz0, composerImpl, 6)
            fs0.e(composerImpl, ly2.i(base, 24.0f))
            composerImpl.q(false)
        } else {
            composerImpl.b0(748831746)
            t93.b(AppSettings.label("stats_empty"), xd.F(base, 24.0f), (composerImpl.k(themeKey) as f20).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262136)
            composerImpl.q(false)
        }
        composerImpl.q(true)
        composerImpl.q(true)
        // Both dismissRequest and the dismiss button write false to the flag, while the confirm
        // button deletes the trips before writing false.
        if (readShowDialog(showResetDialogState)) {
            composerImpl.b0(-1193225911)
            var dismissRequest: Any? = composerImpl.Q()
            if (dismissRequest === empty) {
                dismissRequest = sz0 { dismissResetDialog(showResetDialogState) }
                composerImpl.l0(dismissRequest)
            }
            // The confirm content captures tripDatabase and both holders so that confirming can
            // delete, hide the dialog and update the timestamp.
            val confirmButton = se1.H(1873633596, i01 { buttonComposer, buttonChanged ->
                showDeleteConfirmDialog(tripDatabase, showResetDialogState, timestampState, buttonComposer as i60, buttonChanged as Int)
            }, composerImpl)
            val dismissButton = se1.H(1328761022, i01 { buttonComposer, buttonChanged ->
                renderDismissableDialog(showResetDialogState, buttonComposer as i60, buttonChanged as Int)
            }, composerImpl)
            val singletons = `ComposableSingletons$TripStatsScreenKt`.INSTANCE
            se1.a(
                dismissRequest as sz0, confirmButton, null, dismissButton,
                singletons.`getLambda$783888448$app`(), singletons.`getLambda$511452161$app`(),
                null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 16276
            )
            composerImpl.q(false)
        } else {
            composerImpl.b0(-1192355245)
            composerImpl.q(false)
        }
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = i01 { restartComposer, restartChanged ->
            renderTripStatsScreen(tripDatabase, onBack, changed, restartComposer as i60, restartChanged as Int)
        }
    }
}

/**
 * Each read helper casts the holder value and relies on the initial value given in
 * TripStatsScreen.
 */
private fun readStats(state: w02): TripStats? {
    return state.value as TripStats?
}

private fun readVehicleFilter(state: w02): String? {
    return state.value as String?
}

private fun writeVehicleFilter(state: w02, vehicle: String?) {
    state.value = vehicle
}

private fun showResetDialog(state: w02): fg3 {
    writeShowDialog(state, true)
    return fg3.a
}

private fun dismissResetDialog(state: w02): fg3 {
    writeShowDialog(state, false)
    return fg3.a
}

/**
 * Confirm button body: its action is rebuilt on first use or when composerImpl.i(tripDatabase) is
 * true, so it deletes from the current database.
 */
private fun showDeleteConfirmDialog(tripDatabase: TripDatabase, showDialogState: w02, timestampState: w02, composer: i60, changed: Int): fg3 {
    val composerImpl = composer as d11
    if (composerImpl.T(changed and 1, changed and 3 != 2)) {
        val databaseChanged = composerImpl.i(tripDatabase)
        var confirmAction: Any? = composerImpl.Q()
        if (databaseChanged || confirmAction === h60.a) {
            confirmAction = sz0 { confirmDeleteAllTrips(tripDatabase, showDialogState, timestampState) }
            composerImpl.l0(confirmAction)
        }
        nd0.d(
            confirmAction as sz0, null, false, null, null, null,
            `ComposableSingletons$TripStatsScreenKt`.INSTANCE.`getLambda$1014905209$app`(), composerImpl, 805306368, 510
        )
    } else {
        composerImpl.W()
    }
    return fg3.a
}

/**
 * Deletes every trip, hides the dialog, then stores the current time. That time differs from the
 * start value 0, so the key given to fd1.i changes and statistics are loaded again from the
 * emptied database.
 */
private fun confirmDeleteAllTrips(tripDatabase: TripDatabase, showDialogState: w02, timestampState: w02): fg3 {
    tripDatabase.deleteAll()
    writeShowDialog(showDialogState, false)
    writeTimestamp(timestampState, System.currentTimeMillis())
    return fg3.a
}

private fun hideDeleteDialog(state: w02): fg3 {
    writeShowDialog(state, false)
    return fg3.a
}

/**
 * Dismiss button body: the action is built once because it captures only the flag holder, and it
 * just sets the flag to false.
 */
private fun renderDismissableDialog(showDialogState: w02, composer: i60, changed: Int): fg3 {
    val composerImpl = composer as d11
    if (composerImpl.T(changed and 1, changed and 3 != 2)) {
        var dismissAction: Any? = composerImpl.Q()
        if (dismissAction === h60.a) {
            dismissAction = sz0 { hideDeleteDialog(showDialogState) }
            composerImpl.l0(dismissAction)
        }
        nd0.d(
            dismissAction as sz0, null, false, null, null, null,
            `ComposableSingletons$TripStatsScreenKt`.INSTANCE.`getLambda$470032635$app`(), composerImpl, 805306374, 510
        )
    } else {
        composerImpl.W()
    }
    return fg3.a
}

/**
 * Cast through Number because the holder starts as 0L and later receives Longs from
 * writeTimestamp; toLong() returns them unchanged.
 */
private fun readTimestamp(state: w02): Long {
    return (state.value as Number).toLong()
}

private fun writeTimestamp(state: w02, value: Long) {
    state.value = value
}

private fun readShowDialog(state: w02): Boolean {
    return state.value as Boolean
}

private fun writeShowDialog(state: w02, value: Boolean) {
    state.value = value
}

private fun writeStats(state: w02, value: TripStats?) {
    state.value = value
}

/**
 * Restart entry for TripStatsScreen with bit 0 of changed set before fs0.C.
 */
private fun renderTripStatsScreen(tripDatabase: TripDatabase, onBack: sz0, changed: Int, composer: i60, force: Int): fg3 {
    val restartChanged = fs0.C(changed or 1)
    TripStatsScreen(tripDatabase, onBack, composer, restartChanged)
    return fg3.a
}

// Loads the statistics on the IO dispatcher and stores them in the stats state
private class LoadStatsTask(
    val tripDb: TripDatabase,
    val vehicleFilterState: w02,
    val statsState: w02,
    completion: f90?
) : c53(2, completion), i01 {
    /**
     * Keeps the stats holder across the suspension point so the resumed call can write the result
     * into it.
     */
    var pendingState: Any? = null
    /**
     * 0 before the first run and 1 while waiting on ze3.V; any other value reaches the h.m branch.
     */
    var label = 0

    /**
     * Returns a new task with the same database and holders, so each invoke starts from label 0.
     */
    override fun create(value: Any?, completion: f90): f90 {
        return LoadStatsTask(tripDb, vehicleFilterState, statsState, completion)
    }

    fun invoke(scope: ra0, completion: f90): Any? {
        return (create(scope, completion) as LoadStatsTask).invokeSuspend(fg3.a)
    }

    /**
     * Two-step state machine. With label 0 it stores pendingState and sets label 1 before calling
     * ze3.V with the value in ke0.g and a QueryStatsTask; if that returns COROUTINE_SUSPENDED the
     * marker is passed up, and a later call with label 1 takes the stored holder and the result
     * passed in. Both paths end by writing the outcome as TripStats.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val target: w02
        if (label != 0) {
            if (label != 1) {
                h.m("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = pendingState as w02
            fs0.z(outcome)
        } else {
            fs0.z(outcome)
            target = statsState
            val ioDispatcher = ke0.g
            val query = QueryStatsTask(tripDb, vehicleFilterState, null)
            // Set before the call because a resume takes the label 1 path and cannot see the local
            // target.
            pendingState = target
            label = 1
            val value = ze3.V(ioDispatcher, query, this)
            val suspended = sa0.COROUTINE_SUSPENDED
            if (value === suspended) {
                return suspended
            }
            outcome = value
        }
        // The cast expects a TripStats, which QueryStatsTask returns from computeStats on its
        // label 0 path.
        writeStats(target, outcome as TripStats)
        return fg3.a
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as ra0, p2 as f90)
    }
}

// Reads the trips, applies the vehicle filter and computes the statistics
private class QueryStatsTask(
    val tripDb: TripDatabase,
    val vehicleFilterState: w02,
    completion: f90?
) : c53(2, completion), i01 {
    /**
     * 0 until the single run; computeStats returns without suspending, so there is no label 1
     * step.
     */
    var label = 0

    override fun create(value: Any?, completion: f90): f90 {
        return QueryStatsTask(tripDb, vehicleFilterState, completion)
    }

    fun invoke(scope: ra0, completion: f90): Any? {
        return (create(scope, completion) as QueryStatsTask).invokeSuspend(fg3.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            fs0.z(result)
            var trips: List<Trip> = tripDb.allTrips()
            // The filter is read from the holder at run time, so the value current when this line
            // runs is used, not the one at launch.
            if (readVehicleFilter(vehicleFilterState) != null) {
                // Keeps only trips whose vehicleType equals the filter value exactly.
                trips = trips.filter { it.vehicleType == readVehicleFilter(vehicleFilterState) }
            }
            return computeStats(trips)
        }
        h.m("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as ra0, p2 as f90)
    }
}

/**
 * Builds TripStats from trips that have an endTime; unfinished trips count nowhere. Example: two
 * finished trips, 30 km at an average of 60 km/h and 10 km at 0.5 km/h, give totalKm 40,
 * totalMovingHours 0.5 (the second adds 0 under the 1 km/h limit), avgSpeedKmh 80 and avgTripKm
 * 20.
 */
private fun computeStats(trips: List<Trip>): TripStats {
    val finished = trips.filter { it.endTime != null }
    if (finished.isEmpty()) {
        // With no finished trip every count and sum is zero and both dates are null; tripCount 0
        // sends TripStatsScreen to its empty text.
        return TripStats(0, 0.0, 0.0, 0.0f, 0.0f, 0.0, 0.0f, 0, 0.0, 0.0, null, null, 0)
    }
    val totalDist = finished.sumOf { it.distanceKm.toDouble() }
    // Each trip's time is its distance over its own average speed; averages of 1 km/h or less add
    // no time, which also keeps this from dividing by zero.
    val movingHours = finished.sumOf { if (it.avgSpeedKmh > 1.0f) it.distanceKm.toDouble() / it.avgSpeedKmh else 0.0 }
    val maxSpeed = finished.maxOf { it.maxSpeedKmh }
    // maxOf keeps the divisor at 0.0001 or more for the case where no trip added any time.
    val avgSpeed = (totalDist / maxOf(movingHours, 0.0001)).toFloat()
    val avgtripdist = totalDist / finished.size
    val longTripDist = finished.maxOf { it.distanceKm }
    val biztrips = finished.filter { it.isBusiness }
    val bizDist = biztrips.sumOf { it.distanceKm.toDouble() }
    // A missing toll counts as 0.
    val tollSum = finished.sumOf { (it.tollCost ?: 0.0f).toDouble() }
    // Sorting by startTime lets first() and last() give the earliest and latest start; the list is
    // not empty here because of the check above.
    val sortedTrips = finished.sortedBy { it.startTime }
    val firstStart = sortedTrips.first().startTime
    val lastStart = sortedTrips.last().startTime
    // Formats year-month-day in the default time zone, used both for the two dates and for
    // counting active days.
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val firstDate = format.format(Date(firstStart))
    val lastDate = format.format(Date(lastStart))
    val sortedDays = finished.map { format.format(Date(it.startTime)) }
    // activeDays counts distinct day strings: trips at 08:00 and 18:00 on one day plus one on the
    // next day give 2.
    val activeDays = sortedDays.toSet().size
    return TripStats(tripCount = finished.size, totalKm = totalDist, totalMovingHours = movingHours, maxSpeedKmh = maxSpeed, avgSpeedKmh = avgSpeed, avgTripKm = avgtripdist, longestTripKm = longTripDist, businessCount = biztrips.size, businessKm = bizDist, totalTollCost = tollSum, firstTripDate = firstDate, lastTripDate = lastDate, activeDays = activeDays)
}
