/*
 * Tracks driving and community achievements in a private SharedPreferences file and publishes them
 * as StateFlows. The public check methods turn finished trips, live speed readings or community
 * report types into counters, sums or streaks, then raise tiers through unlockTier, which never
 * lowers a stored tier. Each raise rebuilds the achievement list from prefs and queues the
 * unlocked achievement so that recentUnlock exposes one at a time. It also re-checks the
 * star-percentage milestones. clearRecentUnlock advances the unlock queue, clearPendingMilestone
 * marks a milestone as shown, and resetAll wipes the file and the in-memory state.
 */
package com.eltatec.app.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Keeps all achievement progress in one prefs file. For each achievement id, the key is the stored
 * tier number, "<id>_ts" is the unlock time and "<id>_count" is the counter. The other keys hold
 * the streak, season masks, country set and milestone flags.
 */
class AchievementManager(context: Context) {

    /**
     * Static description of one achievement; a null platinum or diamond key means the achievement
     * has fewer tiers, which lowers its share of totalStars.
     */
    data class AchievementDef(
        val id: String,
        val emoji: String,
        val nameKey: String,
        val bronzeDescKey: String,
        val silverDescKey: String,
        val goldDescKey: String,
        val platinumDescKey: String?,
        val diamondDescKey: String?
    )

    companion object {
        /**
         * The order of this list is the order of the published achievements list. sprinter has no
         * platinum or diamond keys, so it is worth 3 stars; the other 31 entries are worth 5, for
         * 158 stars in total.
         */
        val DEFINITIONS = listOf(
            AchievementDef("first_trip","🚗","ach_first_trip","ach_first_trip_desc_bronze","ach_first_trip_desc_silver","ach_first_trip_desc_gold","ach_first_trip_desc_platinum","ach_first_trip_desc_diamond"),
            AchievementDef("snail","🐌","ach_snail","ach_snail_desc_bronze","ach_snail_desc_silver","ach_snail_desc_gold","ach_snail_desc_platinum","ach_snail_desc_diamond"),
            AchievementDef("highway_master","🛣️","ach_highway_master","ach_highway_master_desc_bronze","ach_highway_master_desc_silver","ach_highway_master_desc_gold","ach_highway_master_desc_platinum","ach_highway_master_desc_diamond"),
            AchievementDef("road_tripper","⛽","ach_road_tripper","ach_road_tripper_desc_bronze","ach_road_tripper_desc_silver","ach_road_tripper_desc_gold","ach_road_tripper_desc_platinum","ach_road_tripper_desc_diamond"),
            AchievementDef("night_owl","🌙","ach_night_owl","ach_night_owl_desc_bronze","ach_night_owl_desc_silver","ach_night_owl_desc_gold","ach_night_owl_desc_platinum","ach_night_owl_desc_diamond"),
            AchievementDef("early_bird","🌅","ach_early_bird","ach_early_bird_desc_bronze","ach_early_bird_desc_silver","ach_early_bird_desc_gold","ach_early_bird_desc_platinum","ach_early_bird_desc_diamond"),
            AchievementDef("steady","📈","ach_steady","ach_steady_desc_bronze","ach_steady_desc_silver","ach_steady_desc_gold","ach_steady_desc_platinum","ach_steady_desc_diamond"),
            AchievementDef("century","💯","ach_century","ach_century_desc_bronze","ach_century_desc_silver","ach_century_desc_gold","ach_century_desc_platinum","ach_century_desc_diamond"),
            AchievementDef("marathon","🏁","ach_marathon","ach_marathon_desc_bronze","ach_marathon_desc_silver","ach_marathon_desc_gold","ach_marathon_desc_platinum","ach_marathon_desc_diamond"),
            AchievementDef("sprinter","⚡","ach_sprinter","ach_sprinter_desc_bronze","ach_sprinter_desc_silver","ach_sprinter_desc_gold",null,null),
            AchievementDef("explorer","🧭","ach_explorer","ach_explorer_desc_bronze","ach_explorer_desc_silver","ach_explorer_desc_gold","ach_explorer_desc_platinum","ach_explorer_desc_diamond"),
            AchievementDef("toll_king","👑","ach_toll_king","ach_toll_king_desc_bronze","ach_toll_king_desc_silver","ach_toll_king_desc_gold","ach_toll_king_desc_platinum","ach_toll_king_desc_diamond"),
            AchievementDef("snowboard","🏂","ach_snowboard","ach_snowboard_desc_bronze","ach_snowboard_desc_silver","ach_snowboard_desc_gold","ach_snowboard_desc_platinum","ach_snowboard_desc_diamond"),
            AchievementDef("weekend_warrior","🏖️","ach_weekend_warrior","ach_weekend_warrior_desc_bronze","ach_weekend_warrior_desc_silver","ach_weekend_warrior_desc_gold","ach_weekend_warrior_desc_platinum","ach_weekend_warrior_desc_diamond"),
            AchievementDef("white_night","🌌","ach_white_night","ach_white_night_desc_bronze","ach_white_night_desc_silver","ach_white_night_desc_gold","ach_white_night_desc_platinum","ach_white_night_desc_diamond"),
            AchievementDef("endurance","⏱️","ach_endurance","ach_endurance_desc_bronze","ach_endurance_desc_silver","ach_endurance_desc_gold","ach_endurance_desc_platinum","ach_endurance_desc_diamond"),
            AchievementDef("eco","🌱","ach_eco","ach_eco_desc_bronze","ach_eco_desc_silver","ach_eco_desc_gold","ach_eco_desc_platinum","ach_eco_desc_diamond"),
            AchievementDef("eco_pilot","🌿","ach_eco_pilot","ach_eco_pilot_desc_bronze","ach_eco_pilot_desc_silver","ach_eco_pilot_desc_gold","ach_eco_pilot_desc_platinum","ach_eco_pilot_desc_diamond"),
            AchievementDef("smooth_driver","🧘","ach_smooth_driver","ach_smooth_driver_desc_bronze","ach_smooth_driver_desc_silver","ach_smooth_driver_desc_gold","ach_smooth_driver_desc_platinum","ach_smooth_driver_desc_diamond"),
            AchievementDef("cruise_calibrated","🛣️","ach_cruise_calibrated","ach_cruise_calibrated_desc_bronze","ach_cruise_calibrated_desc_silver","ach_cruise_calibrated_desc_gold","ach_cruise_calibrated_desc_platinum","ach_cruise_calibrated_desc_diamond"),
            AchievementDef("no_overspeed","✅","ach_no_overspeed","ach_no_overspeed_desc_bronze","ach_no_overspeed_desc_silver","ach_no_overspeed_desc_gold","ach_no_overspeed_desc_platinum","ach_no_overspeed_desc_diamond"),
            AchievementDef("european","🇪🇺","ach_european","ach_european_desc_bronze","ach_european_desc_silver","ach_european_desc_gold","ach_european_desc_platinum","ach_european_desc_diamond"),
            AchievementDef("daily_streak","🔥","ach_daily_streak","ach_daily_streak_desc_bronze","ach_daily_streak_desc_silver","ach_daily_streak_desc_gold","ach_daily_streak_desc_platinum","ach_daily_streak_desc_diamond"),
            AchievementDef("rainman","🌧️","ach_rainman","ach_rainman_desc_bronze","ach_rainman_desc_silver","ach_rainman_desc_gold","ach_rainman_desc_platinum","ach_rainman_desc_diamond"),
            AchievementDef("commercial","💼","ach_commercial","ach_commercial_desc_bronze","ach_commercial_desc_silver","ach_commercial_desc_gold","ach_commercial_desc_platinum","ach_commercial_desc_diamond"),
            AchievementDef("four_seasons","🌡️","ach_four_seasons","ach_four_seasons_desc_bronze","ach_four_seasons_desc_silver","ach_four_seasons_desc_gold","ach_four_seasons_desc_platinum","ach_four_seasons_desc_diamond"),
            AchievementDef("round_trip","🔄","ach_round_trip","ach_round_trip_desc_bronze","ach_round_trip_desc_silver","ach_round_trip_desc_gold","ach_round_trip_desc_platinum","ach_round_trip_desc_diamond"),
            AchievementDef("community_helper","🤝","ach_community_helper","ach_community_helper_desc_bronze","ach_community_helper_desc_silver","ach_community_helper_desc_gold","ach_community_helper_desc_platinum","ach_community_helper_desc_diamond"),
            AchievementDef("traffic_watch","🚦","ach_traffic_watch","ach_traffic_watch_desc_bronze","ach_traffic_watch_desc_silver","ach_traffic_watch_desc_gold","ach_traffic_watch_desc_platinum","ach_traffic_watch_desc_diamond"),
            AchievementDef("road_guardian","🚧","ach_road_guardian","ach_road_guardian_desc_bronze","ach_road_guardian_desc_silver","ach_road_guardian_desc_gold","ach_road_guardian_desc_platinum","ach_road_guardian_desc_diamond"),
            AchievementDef("nature_scout","🌿","ach_nature_scout","ach_nature_scout_desc_bronze","ach_nature_scout_desc_silver","ach_nature_scout_desc_gold","ach_nature_scout_desc_platinum","ach_nature_scout_desc_diamond"),
            AchievementDef("station_keeper","🛢️","ach_station_keeper","ach_station_keeper_desc_bronze","ach_station_keeper_desc_silver","ach_station_keeper_desc_gold","ach_station_keeper_desc_platinum","ach_station_keeper_desc_diamond")
        )

        /**
         * Star-percentage milestones; checkMilestones sorts them and stops at the first one that
         * is reached and not yet shown.
         */
        val MILESTONE_PERCENTS = listOf(25, 50, 75, 100)
    }

    /**
     * Uses the application context so the manager does not keep an Activity alive; MODE_PRIVATE
     * keeps the file to this app.
     */
    private val prefs = context.applicationContext
        .getSharedPreferences("eltatec_achievements", Context.MODE_PRIVATE)

    /**
     * Rebuilt wholesale by refreshState from prefs; it is never patched in place.
     */
    private val _achievements = MutableStateFlow<List<Achievement>>(emptyList())
    val achievements: StateFlow<List<Achievement>> = _achievements.asStateFlow()

    // Queue of pending unlocks — ensures a second unlock isn't silently swallowed
    private val pendingUnlocks = ArrayDeque<Achievement>()
    /**
     * Guards pendingUnlocks, _recentUnlock and the read-compare-write of tier numbers in
     * unlockTier.
     */
    private val unlockLock = Any()

    /**
     * Always holds the head of pendingUnlocks, or null when the queue is empty.
     */
    private val _recentUnlock = MutableStateFlow<Achievement?>(null)
    val recentUnlock: StateFlow<Achievement?> = _recentUnlock.asStateFlow()

    // Milestone state: the % milestone waiting to be shown
    data class PendingMilestone(val percent: Int, val since: Long)
    /**
     * Mirrored in prefs under pending_milestone_pct and pending_milestone_since, so a milestone
     * that was never dismissed survives a restart.
     */
    private val _pendingMilestone = MutableStateFlow<PendingMilestone?>(null)
    val pendingMilestone: StateFlow<PendingMilestone?> = _pendingMilestone.asStateFlow()

    init {
        // Builds the list first, so collectors see the stored tiers as soon as the manager exists.
        refreshState()
        // Restore a pending milestone saved in prefs
        val savedPct = prefs.getInt("pending_milestone_pct", 0)
        val savedAt = prefs.getLong("pending_milestone_since", 0L)
        // Missing keys read as 0, which is neither a listed percent nor a positive time, so no
        // milestone is restored unless both values were saved.
        if (savedPct in MILESTONE_PERCENTS && savedAt > 0L) {
            _pendingMilestone.value = PendingMilestone(savedPct, savedAt)
        }
    }

    // ── INTERNAL HELPERS ──────────────────────────────────────────────

    private fun refreshState() {
        // Maps every definition to an Achievement by reading its stored tier number, timestamp and
        // counter; an id with no saved data gets tier null, time 0 and count 0.
        _achievements.value = DEFINITIONS.map { def ->
            val tierOrdinal = prefs.getInt(def.id, 0)
            // The stored number is tier position plus one, so 0 and any unknown value mean no tier
            // yet.
            val tier: AchievementTier? = when (tierOrdinal) {
                1 -> AchievementTier.BRONZE
                2 -> AchievementTier.SILVER
                3 -> AchievementTier.GOLD
                4 -> AchievementTier.PLATINUM
                5 -> AchievementTier.DIAMOND
                else -> null
            }
            // Description of the next tier to reach (the top one once maxed)
            val desc = when (tier) {
                AchievementTier.DIAMOND   -> def.diamondDescKey ?: def.goldDescKey
                AchievementTier.PLATINUM  -> def.diamondDescKey ?: def.platinumDescKey ?: def.goldDescKey
                AchievementTier.GOLD      -> def.platinumDescKey ?: def.goldDescKey
                AchievementTier.SILVER    -> def.goldDescKey
                AchievementTier.BRONZE    -> def.silverDescKey
                null                      -> def.bronzeDescKey
            }
            Achievement(
                id              = def.id,
                emoji           = def.emoji,
                nameKey         = def.nameKey,
                descKey         = desc,
                bronzeDescKey   = def.bronzeDescKey,
                silverDescKey   = def.silverDescKey,
                goldDescKey     = def.goldDescKey,
                platinumDescKey = def.platinumDescKey,
                diamondDescKey  = def.diamondDescKey,
                tier            = tier,
                unlockedAt      = prefs.getLong("${def.id}_ts", 0L),
                currentCount    = prefs.getInt("${def.id}_count", 0)
            )
        }
    }

    /**
     * Appends the unlock and publishes the queue head. When something is already queued, the head
     * stays the same, so a second unlock waits its turn instead of replacing the one on screen.
     */
    private fun enqueueUnlock(achievement: Achievement) {
        synchronized(unlockLock) {
            pendingUnlocks.addLast(achievement)
            if (_recentUnlock.value != pendingUnlocks.first()) {
                _recentUnlock.value = pendingUnlocks.first()
            }
        }
    }

    /**
     * Raises the stored tier for key to the given tier, writes the unlock time, refreshes the
     * list, and queues the rebuilt Achievement for display.
     */
    private fun unlockTier(key: String, tier: AchievementTier) {
        // The stored-tier read, compare and write happen under the lock, so two concurrent unlocks
        // of the same key cannot both pass the check.
        val unlocked = synchronized(unlockLock) {
            val current = prefs.getInt(key, 0)
            val newOrdinal = tier.ordinal + 1
            // synchronized is inline, so this return leaves unlockTier itself. When the tier is
            // equal or lower, nothing is written or queued and milestones are not re-checked.
            if (newOrdinal <= current) return
            prefs.edit().putInt(key, newOrdinal).putLong("${key}_ts", System.currentTimeMillis()).apply()
            refreshState()
            // Reads the Achievement just rebuilt by refreshState, so the queued copy already
            // carries the new tier and timestamp.
            _achievements.value.firstOrNull { it.id == key }
        }
        if (unlocked != null) enqueueUnlock(unlocked)
        // Runs after every real raise, because only a raise can change the earned-star count.
        checkMilestones()
    }

    /**
     * Adds one to the persisted counter, then asks for the highest tier whose threshold the new
     * count reaches. With thresholds 1, 3, 10, 25, 50, the third call gives count 3 and SILVER.
     * Later calls at the same tier return early in unlockTier. A count below bronze unlocks
     * nothing.
     */
    private fun incrementAndCheck(key: String, bronze: Int, silver: Int, gold: Int, platinum: Int, diamond: Int) {
        val newCount = prefs.getInt("${key}_count", 0) + 1
        prefs.edit().putInt("${key}_count", newCount).apply()
        when {
            newCount >= diamond  -> unlockTier(key, AchievementTier.DIAMOND)
            newCount >= platinum -> unlockTier(key, AchievementTier.PLATINUM)
            newCount >= gold     -> unlockTier(key, AchievementTier.GOLD)
            newCount >= silver   -> unlockTier(key, AchievementTier.SILVER)
            newCount >= bronze   -> unlockTier(key, AchievementTier.BRONZE)
        }
    }

    /**
     * 5 stars when a diamond key exists, 4 with only platinum, otherwise 3; for the current
     * definitions this is 31 × 5 + 3 = 158.
     */
    private fun totalStars(): Int = DEFINITIONS.sumOf { if (it.diamondDescKey != null) 5 else if (it.platinumDescKey != null) 4 else 3 }
    /**
     * No tier counts as 0 stars; otherwise a tier is worth its position plus one.
     */
    private fun earnedStars(): Int = _achievements.value.sumOf { (it.tier?.ordinal ?: -1) + 1 }

    /**
     * Reaching 25% of 158 stars needs 39.5, so 40 earned stars. The first unshown reached
     * threshold, in ascending order, becomes the pending milestone. While a lower milestone is
     * still pending, the loop stops at it, so a higher one waits until clearPendingMilestone marks
     * the lower one shown and a later unlock triggers this check again.
     */
    private fun checkMilestones() {
        // Guards the division below; with no definitions the method does nothing.
        val total = totalStars().takeIf { it > 0 } ?: return
        val earned = earnedStars()
        val pct = earned.toFloat() / total.toFloat()
        val sorted = MILESTONE_PERCENTS.sorted()
        for (threshold in sorted) {
            if (pct >= threshold / 100f && !prefs.getBoolean("milestone_${threshold}_shown", false)) {
                // Don't overwrite a higher-tier pending milestone
                val existing = _pendingMilestone.value
                if (existing != null && existing.percent >= threshold) return
                val now = System.currentTimeMillis()
                prefs.edit()
                    .putInt("pending_milestone_pct", threshold)
                    .putLong("pending_milestone_since", now)
                    .apply()
                // Saved to prefs before publishing, so the pending milestone is restored by init
                // if the process dies before it is cleared.
                _pendingMilestone.value = PendingMilestone(threshold, now)
                return
            }
        }
    }

    // ── HAVERSINE for round_trip "close to origin" check ─────────────
    private fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        // Mean Earth radius in kilometres, so the haversine result is a great-circle distance in
        // km.
        val R = 6371.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        // atan2 of sqrt(a) and sqrt(1 - a) gives the central angle for the haversine value a;
        // multiplying by the radius turns it into km.
        return (R * 2 * atan2(sqrt(a), sqrt(1 - a))).toFloat()
    }

    // ── PUBLIC API ────────────────────────────────────────────────────

    fun checkAfterTrip(trip: Trip, trips: List<Trip>, snowboard: Boolean = false, rainman: Boolean = false, countryCode: String? = null, result: TripEcoScore.Result? = null) {
        // The trip-count achievements are judged on trips.size, so they depend on whatever list
        // the caller passes.
        checkFirstTripAndExplorer(trips.size)
        checkSnail(trip)
        checkHighwayMaster(trip)
        checkRoadTripper(trip, trips)
        checkHourBased(trip)
        checkSteady(trip)
        checkCentury(trip)
        checkMarathon(trips)
        checkSprinterFromTrip(trip)
        checkTollKing(trips)
        // The snowboard and rainman flags come from the caller; each true value adds one to that
        // achievement's counter.
        if (snowboard) incrementAndCheck("snowboard", 1, 5, 15, 30, 75)
        checkWeekendWarrior(trip)
        checkWhiteNight(trip)
        checkEndurance(trips)
        checkEco(trip)
        checkEuropean(countryCode)
        checkDailyStreak(trip)
        if (rainman) incrementAndCheck("rainman", 5, 20, 50, 100, 200)
        checkCommercial(trip, trips)
        checkFourSeasons(trip)
        checkRoundTrip(trip)
        // Score-based achievements need a TripEcoScore result and a trip of at least 5 km; shorter
        // trips or a null result skip all four.
        if (result != null && trip.distanceKm >= 5f) {
            checkEcoPilot(result)
            checkSmoothDriver(result)
            checkCruiseCalibrated(result)
            checkNoOverspeed(result)
        }
    }

    /**
     * Lets the sprinter tiers unlock from live readings during a drive, using the same 120, 130
     * and 140 km/h cut-offs as checkSprinterFromTrip.
     */
    fun checkLiveSpeed(speedKmh: Float) {
        when {
            speedKmh >= 140f -> unlockTier("sprinter", AchievementTier.GOLD)
            speedKmh >= 130f -> unlockTier("sprinter", AchievementTier.SILVER)
            speedKmh >= 120f -> unlockTier("sprinter", AchievementTier.BRONZE)
        }
    }

    /**
     * Both tier sets come from one count. For example, 10 trips gives first_trip SILVER and
     * explorer BRONZE, and 100 trips gives first_trip DIAMOND and explorer GOLD.
     */
    private fun checkFirstTripAndExplorer(tripCount: Int) {
        when {
            tripCount >= 100 -> unlockTier("first_trip", AchievementTier.DIAMOND)
            tripCount >= 50  -> unlockTier("first_trip", AchievementTier.PLATINUM)
            tripCount >= 20  -> unlockTier("first_trip", AchievementTier.GOLD)
            tripCount >= 10  -> unlockTier("first_trip", AchievementTier.SILVER)
            tripCount >= 5   -> unlockTier("first_trip", AchievementTier.BRONZE)
        }
        when {
            tripCount >= 500 -> unlockTier("explorer", AchievementTier.DIAMOND)
            tripCount >= 250 -> unlockTier("explorer", AchievementTier.PLATINUM)
            tripCount >= 100 -> unlockTier("explorer", AchievementTier.GOLD)
            tripCount >= 50  -> unlockTier("explorer", AchievementTier.SILVER)
            tripCount >= 10  -> unlockTier("explorer", AchievementTier.BRONZE)
        }
    }

    private fun checkSnail(trip: Trip) {
        // The duration is 0 minutes when the trip has no end time;
        // AchievementMath.qualifiesAsSnail then decides from the average speed and this duration.
        val durationMin = trip.endTime?.let { (it - trip.startTime) / 60_000.0 } ?: 0.0
        if (AchievementMath.qualifiesAsSnail(trip.avgSpeedKmh, durationMin)) {
            incrementAndCheck("snail", 1, 3, 10, 25, 50)
        }
    }

    private fun checkHighwayMaster(trip: Trip) {
        // Both limits are strict: a trip averaging exactly 100 km/h or covering exactly 50 km does
        // not count.
        if (trip.avgSpeedKmh > 100f && trip.distanceKm > 50f) {
            incrementAndCheck("highway_master", 1, 5, 20, 50, 100)
        }
    }

    /**
     * Adds up the distance of every listed trip that shares this trip's day key from
     * AchievementMath.localEpochDay. For example, 300 km plus 250 km on one day gives 550 km,
     * which is BRONZE.
     */
    private fun checkRoadTripper(trip: Trip, trips: List<Trip>) {
        val days = AchievementMath.localEpochDay(trip.startTime)
        val dayKm = trips.filter { AchievementMath.localEpochDay(it.startTime) == days }.sumOf { it.distanceKm.toDouble() }
        when {
            dayKm >= 2500 -> unlockTier("road_tripper", AchievementTier.DIAMOND)
            dayKm >= 2000 -> unlockTier("road_tripper", AchievementTier.PLATINUM)
            dayKm >= 1500 -> unlockTier("road_tripper", AchievementTier.GOLD)
            dayKm >= 1000 -> unlockTier("road_tripper", AchievementTier.SILVER)
            dayKm >= 500  -> unlockTier("road_tripper", AchievementTier.BRONZE)
        }
    }

    private fun checkHourBased(trip: Trip) {
        // Calendar.getInstance uses the device's default time zone, so the hour is the local start
        // hour.
        val cal = Calendar.getInstance().apply { timeInMillis = trip.startTime }
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        // Hours 0 to 4 and 5 to 7 do not overlap, so one trip can feed at most one of these two
        // counters.
        if (hour in 0..4) incrementAndCheck("night_owl", 1, 5, 15, 40, 100)
        if (hour in 5..7) incrementAndCheck("early_bird", 1, 5, 15, 40, 100)
    }

    private fun checkSteady(trip: Trip) {
        // Skips trips with no positive maximum speed, which also keeps the ratio below from
        // dividing by zero.
        if (trip.maxSpeedKmh <= 0f || trip.avgSpeedKmh <= 50f) return
        // The average must be at least 75% of the maximum. For example, an average of 90 km/h with
        // a maximum of 110 km/h gives 0.82, which counts when the trip is longer than 20 km.
        if (trip.avgSpeedKmh / trip.maxSpeedKmh >= 0.75f && trip.distanceKm > 20f) {
            incrementAndCheck("steady", 1, 5, 20, 50, 100)
        }
    }

    /**
     * Judged on the single trip's distance, unlike checkMarathon, which sums all trips.
     */
    private fun checkCentury(trip: Trip) {
        when {
            trip.distanceKm >= 1500 -> unlockTier("century", AchievementTier.DIAMOND)
            trip.distanceKm >= 1000 -> unlockTier("century", AchievementTier.PLATINUM)
            trip.distanceKm >= 500  -> unlockTier("century", AchievementTier.GOLD)
            trip.distanceKm >= 200  -> unlockTier("century", AchievementTier.SILVER)
            trip.distanceKm >= 100  -> unlockTier("century", AchievementTier.BRONZE)
        }
    }

    private fun checkMarathon(trips: List<Trip>) {
        // Lifetime distance over every trip in the list, in km.
        val total = trips.sumOf { it.distanceKm.toDouble() }
        when {
            total >= 100000 -> unlockTier("marathon", AchievementTier.DIAMOND)
            total >= 50000  -> unlockTier("marathon", AchievementTier.PLATINUM)
            total >= 15000  -> unlockTier("marathon", AchievementTier.GOLD)
            total >= 5000   -> unlockTier("marathon", AchievementTier.SILVER)
            total >= 1000   -> unlockTier("marathon", AchievementTier.BRONZE)
        }
    }

    private fun checkSprinterFromTrip(trip: Trip) {
        when {
            trip.maxSpeedKmh >= 140f -> unlockTier("sprinter", AchievementTier.GOLD)
            trip.maxSpeedKmh >= 130f -> unlockTier("sprinter", AchievementTier.SILVER)
            trip.maxSpeedKmh >= 120f -> unlockTier("sprinter", AchievementTier.BRONZE)
        }
    }

    private fun checkTollKing(trips: List<Trip>) {
        // Trips with no toll cost count as 0.
        val total = trips.sumOf { (it.tollCost ?: 0f).toDouble() }
        when {
            total >= 2500 -> unlockTier("toll_king", AchievementTier.DIAMOND)
            total >= 1000 -> unlockTier("toll_king", AchievementTier.PLATINUM)
            total >= 500  -> unlockTier("toll_king", AchievementTier.GOLD)
            total >= 200  -> unlockTier("toll_king", AchievementTier.SILVER)
            total >= 50   -> unlockTier("toll_king", AchievementTier.BRONZE)
        }
    }

    private fun checkWeekendWarrior(trip: Trip) {
        val dow = Calendar.getInstance().apply { timeInMillis = trip.startTime }
            .get(Calendar.DAY_OF_WEEK)
        // Saturday and Sunday are judged in the default time zone; bronze needs 5 weekend trips.
        if (dow == Calendar.SUNDAY || dow == Calendar.SATURDAY) {
            incrementAndCheck("weekend_warrior", 5, 20, 50, 100, 250)
        }
    }

    private fun checkWhiteNight(trip: Trip) {
        // A trip without an end time cannot span midnight, so it is skipped.
        val end = trip.endTime ?: return
        val startCal = Calendar.getInstance().apply { timeInMillis = trip.startTime }
        val day0 = startCal.get(Calendar.DAY_OF_YEAR)
        val year0 = startCal.get(Calendar.YEAR)
        val endCal = Calendar.getInstance().apply { timeInMillis = end }
        val day1 = endCal.get(Calendar.DAY_OF_YEAR)
        val year1 = endCal.get(Calendar.YEAR)
        // Comparing the year as well as the day of year covers a trip that crosses from one year
        // into the next.
        if (day0 != day1 || year0 != year1) {
            incrementAndCheck("white_night", 1, 5, 15, 30, 75)
        }
    }

    private fun checkEndurance(trips: List<Trip>) {
        // Sums per-trip hours from AchievementMath.drivingHours, using each trip's distance and
        // average speed.
        val totalHours = trips.sumOf { AchievementMath.drivingHours(it.distanceKm, it.avgSpeedKmh) }
        when {
            totalHours >= 1000 -> unlockTier("endurance", AchievementTier.DIAMOND)
            totalHours >= 500  -> unlockTier("endurance", AchievementTier.PLATINUM)
            totalHours >= 200  -> unlockTier("endurance", AchievementTier.GOLD)
            totalHours >= 50   -> unlockTier("endurance", AchievementTier.SILVER)
            totalHours >= 10   -> unlockTier("endurance", AchievementTier.BRONZE)
        }
    }

    private fun checkEco(trip: Trip) {
        // The range is inclusive: trips from 0.5 km to 5 km each add one, and bronze needs 10 of
        // them.
        if (trip.distanceKm in 0.5f..5f) {
            incrementAndCheck("eco", 10, 50, 200, 500, 1000)
        }
    }

    private fun checkEuropean(countryCode: String?) {
        // Codes are upper-cased first, so "fr" and "FR" count as the same country.
        if (countryCode.isNullOrBlank()) return
        val code = countryCode.uppercase()
        val countries = prefs.getStringSet("european_countries", emptySet()) ?: emptySet()
        // A country already seen returns here, so tiers are only re-judged when the count grows.
        if (code in countries) return
        // Builds a new set instead of changing the one getStringSet returned, since
        // SharedPreferences does not allow the returned set to be modified.
        val newSet: Set<String> = countries + code
        // european_count is written next to the set but is not read anywhere in this class.
        prefs.edit().putStringSet("european_countries", newSet).putInt("european_count", newSet.size).apply()
        val count = newSet.size
        when {
            count >= 27 -> unlockTier("european", AchievementTier.DIAMOND)
            count >= 20 -> unlockTier("european", AchievementTier.PLATINUM)
            count >= 10 -> unlockTier("european", AchievementTier.GOLD)
            count >= 5  -> unlockTier("european", AchievementTier.SILVER)
            count >= 2  -> unlockTier("european", AchievementTier.BRONZE)
        }
    }

    private fun checkEcoPilot(result: TripEcoScore.Result) {
        // Each qualifying trip adds one; all four score-based counters share the thresholds 1, 5,
        // 20, 50 and 100.
        if (result.overall >= 80) incrementAndCheck("eco_pilot", 1, 5, 20, 50, 100)
    }

    private fun checkSmoothDriver(result: TripEcoScore.Result) {
        if (result.hardBrakeCount == 0 && result.hardAccelCount == 0)
            incrementAndCheck("smooth_driver", 1, 5, 20, 50, 100)
    }

    private fun checkCruiseCalibrated(result: TripEcoScore.Result) {
        if (result.cruiseConsistency >= 22) incrementAndCheck("cruise_calibrated", 1, 5, 20, 50, 100)
    }

    private fun checkNoOverspeed(result: TripEcoScore.Result) {
        if (result.significantOverspeedCount == 0) incrementAndCheck("no_overspeed", 1, 5, 20, 50, 100)
    }

    /**
     * AchievementMath.nextStreak works out the new streak from the stored streak, the last stored
     * day and this trip's day. Both values are saved back before tiers are judged.
     */
    private fun checkDailyStreak(trip: Trip) {
        val todayEpochDay = AchievementMath.localEpochDay(trip.startTime)
        val lastEpochDay = prefs.getLong("streak_last_day", 0L)
        val currentStreak = prefs.getInt("streak_current", 0)
        val newStreak = AchievementMath.nextStreak(currentStreak, lastEpochDay, todayEpochDay)
        prefs.edit().putLong("streak_last_day", todayEpochDay).putInt("streak_current", newStreak).apply()
        when {
            newStreak >= 60 -> unlockTier("daily_streak", AchievementTier.DIAMOND)
            newStreak >= 30 -> unlockTier("daily_streak", AchievementTier.PLATINUM)
            newStreak >= 14 -> unlockTier("daily_streak", AchievementTier.GOLD)
            newStreak >= 7  -> unlockTier("daily_streak", AchievementTier.SILVER)
            newStreak >= 3  -> unlockTier("daily_streak", AchievementTier.BRONZE)
        }
    }

    private fun checkCommercial(trip: Trip, trips: List<Trip>) {
        // Only a business trip can trigger this check. When it does, the tier is judged on every
        // business trip in the list.
        if (!trip.isBusiness) return
        val businessCount = trips.count { it.isBusiness }
        when {
            businessCount >= 1000 -> unlockTier("commercial", AchievementTier.DIAMOND)
            businessCount >= 500  -> unlockTier("commercial", AchievementTier.PLATINUM)
            businessCount >= 200  -> unlockTier("commercial", AchievementTier.GOLD)
            businessCount >= 50   -> unlockTier("commercial", AchievementTier.SILVER)
            businessCount >= 10   -> unlockTier("commercial", AchievementTier.BRONZE)
        }
    }

    private fun checkFourSeasons(trip: Trip) {
        val cal = Calendar.getInstance().apply { timeInMillis = trip.startTime }
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)
        // December belongs to winter of its own calendar year, so a year's mask covers January to
        // December and does not run across year ends.
        val seasonBit = when (month) {
            Calendar.DECEMBER, Calendar.JANUARY, Calendar.FEBRUARY -> 0x1
            Calendar.MARCH, Calendar.APRIL, Calendar.MAY -> 0x2
            Calendar.JUNE, Calendar.JULY, Calendar.AUGUST -> 0x4
            else -> 0x8
        }
        // One mask per calendar year, with bits 1, 2, 4 and 8 for winter, spring, summer and
        // autumn.
        val prefY = "seasons_mask_$year"
        val oldMask = prefs.getInt(prefY, 0)
        val newMask = oldMask or seasonBit
        // Nothing is written when the season bit is already set, which keeps repeated trips in the
        // same season cheap.
        if (newMask != oldMask) {
            val editor = prefs.edit().putInt(prefY, newMask)
            // A year completes only once, on the trip that sets its last bit. For example, trips
            // in January, April and July give mask 7; a later October trip makes it 15 and the
            // completed-years count rises by one.
            if (newMask == 0xF && oldMask != 0xF) {
                val yearsCompleted = prefs.getInt("seasons_full_years", 0) + 1
                editor.putInt("seasons_full_years", yearsCompleted)
                // The editor is applied before unlockTier runs, so the new year count is saved
                // even when the tier does not change.
                editor.apply()
                when {
                    yearsCompleted >= 10 -> unlockTier("four_seasons", AchievementTier.DIAMOND)
                    yearsCompleted >= 5  -> unlockTier("four_seasons", AchievementTier.PLATINUM)
                    yearsCompleted >= 3  -> unlockTier("four_seasons", AchievementTier.GOLD)
                    yearsCompleted >= 2  -> unlockTier("four_seasons", AchievementTier.SILVER)
                    yearsCompleted >= 1  -> unlockTier("four_seasons", AchievementTier.BRONZE)
                }
            } else {
                editor.apply()
            }
        }
    }

    /**
     * Needs all four coordinates; a trip missing any of them is skipped.
     */
    private fun checkRoundTrip(trip: Trip) {
        val startLat = trip.startLat ?: return
        val startLon = trip.startLon ?: return
        val endLat = trip.endLat ?: return
        val endLon = trip.endLon ?: return
        // Trips of 5 km or less never count, so a short hop that ends at its start does not
        // qualify.
        if (trip.distanceKm <= 5f) return
        val distToEnd = haversineKm(startLat, startLon, endLat, endLon)
        // The end must be less than 500 m in a straight line from the start.
        if (distToEnd < 0.5f) {
            incrementAndCheck("round_trip", 1, 5, 15, 30, 75)
        }
    }

    /**
     * Every report, including one with a null or unknown type, adds one to community_helper. Only
     * the exact strings below also feed a category counter.
     */
    fun checkAfterCommunityReport(eventType: String?) {
        incrementAndCheck("community_helper", 1, 10, 50, 250, 1000)
        when (eventType) {
            "traffic" -> incrementAndCheck("traffic_watch", 1, 10, 25, 75, 200)
            "road"    -> incrementAndCheck("road_guardian", 1, 10, 25, 75, 200)
            "nature"  -> incrementAndCheck("nature_scout", 1, 10, 25, 75, 200)
            "stations" -> incrementAndCheck("station_keeper", 1, 10, 25, 75, 200)
        }
    }

    fun clearRecentUnlock() {
        synchronized(unlockLock) {
            // Drops the unlock that was on display, then shows the next queued one or null.
            if (pendingUnlocks.isNotEmpty()) pendingUnlocks.removeFirst()
            _recentUnlock.value = pendingUnlocks.firstOrNull()
        }
    }

    /**
     * Does nothing when no milestone is pending. Otherwise it marks the milestone as shown so
     * checkMilestones skips it for good, and removes the saved pending copy.
     */
    fun clearPendingMilestone() {
        val pending = _pendingMilestone.value ?: return
        prefs.edit()
            .putBoolean("milestone_${pending.percent}_shown", true)
            .remove("pending_milestone_pct")
            .remove("pending_milestone_since")
            .apply()
        // A higher milestone that is already reached is not set here; it appears on the next
        // checkMilestones call, which follows the next tier raise.
        _pendingMilestone.value = null
    }

    /**
     * Clearing the whole file also wipes counters, the streak, season masks, the country set and
     * the milestone shown flags. Achievements and milestones can therefore all be earned again.
     */
    fun resetAll() {
        prefs.edit().clear().apply()
        // Rebuilds the list from the empty file, so every achievement goes back to no tier and a
        // count of 0.
        refreshState()
        synchronized(unlockLock) {
            pendingUnlocks.clear()
            _recentUnlock.value = null
        }
        _pendingMilestone.value = null
    }
}
