package com.eltatec.app.data.voice

import android.content.Context
import com.eltatec.app.carapp.CarRegistry
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.OsrmRouter
import com.eltatec.app.data.TripDatabase
import com.eltatec.app.data.TripRecorderHolder
import com.eltatec.app.data.TripState
import com.eltatec.app.data.community.CommunityCategoriesKt
import com.eltatec.app.data.community.ReportType
import com.eltatec.app.data.vehicle.EnergyAutonomyEngine
import com.eltatec.app.data.vehicle.EnergyFill
import com.eltatec.app.data.vehicle.VehicleEnergyStore
import java.text.Normalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Maps a spoken phrase to the app's own actions: start or end a trip, report a hazard, record a
 * refuel or a charge, say the range, say the speed and the limit, navigate home, say the weather;
 * else a chit-chat line, else the fallback.
 * Each answer is a [Reply] to speak; a [FollowUp] other than [FollowUp.None] means the router asked
 * a question and the next phrase goes to [resumeFollowUp].
 */
object VoiceIntentRouter {

    sealed class FollowUp {
        object None : FollowUp()
        /** The hazard's kind was asked, for a report at this position. */
        data class ReportKind(val lat: Double, val lon: Double) : FollowUp()
        /** A refuel: its litres were asked. */
        object FillLiters : FollowUp()
        /** A charge: the percentage reached or the kWh added were asked. */
        object ChargeAmount : FollowUp()
        /** A fill of [amount] (litres or kWh, by [kind]): its price per unit was asked. */
        data class FillPrice(val kind: EnergyFill.FillKind, val amount: Float) : FollowUp()
    }

    data class Reply(val spokenReply: String, val followUp: FollowUp = FollowUp.None)

    private val TRIP = listOf("trajet", "trip")
    private val START = listOf("demarre", "commence", "lance", "start", "begin")
    private val END = listOf("arrete", "termine", "stop", "end", "fin")
    private val REPORT = listOf("signale", "report")
    private val REFUEL = listOf("plein", "refuel", "filled up")
    private val CHARGE = listOf("charge")
    private val KWH = listOf("kwh", "kilowatt")
    private val PERCENT = listOf("%", "pour cent", "percent")
    private val RANGE = listOf("autonomie", "range")
    private val SPEED = listOf("vitesse", "limite", "speed", "limit")
    private val HOME = listOf("maison", "domicile", "home")
    private val WEATHER = listOf("meteo", "quel temps", "weather")

    suspend fun route(context: Context, text: String): Reply {
        val said = normalize(text)
        fun has(words: List<String>) = words.any { it in said }
        return when {
            has(TRIP) && has(START) -> startTrip()
            has(TRIP) && has(END) -> endTrip()
            has(REPORT) -> {
                val at = lastKnownLatLon(context) ?: return Reply(say("voice_no_fix"))
                val kind = kindIn(said) ?: return Reply(say("voice_report_which"), FollowUp.ReportKind(at.first, at.second))
                report(context, kind, at.first, at.second)
            }
            has(REFUEL) -> Reply(say("voice_fill_liters"), FollowUp.FillLiters)
            has(CHARGE) || has(KWH) -> charge(context, said) ?: Reply(say("voice_fill_charge"), FollowUp.ChargeAmount)
            has(RANGE) -> Reply(EnergyAutonomyEngine.INSTANCE.estimatedRangeKm()?.let { say("voice_range", it.toInt()) } ?: say("voice_no_range"))
            has(SPEED) -> speed()
            has(HOME) -> navigateHome(context)
            has(WEATHER) -> weather()
            else -> Reply(VoiceChitChatResponder.maybeRespond(said) ?: say("voice_not_understood"))
        }
    }

    suspend fun resumeFollowUp(context: Context, text: String, followUp: FollowUp): Reply = when (followUp) {
        is FollowUp.ReportKind -> kindIn(normalize(text))?.let { report(context, it, followUp.lat, followUp.lon) }
            ?: Reply(say("voice_not_understood"))
        // A quantity that isn't a number is asked again.
        FollowUp.FillLiters -> numberIn(text)?.let { Reply(say("voice_fill_price_l"), FollowUp.FillPrice(EnergyFill.FillKind.FUEL_PLEIN, it)) }
            ?: askAgain("voice_fill_liters", followUp)
        FollowUp.ChargeAmount -> charge(context, normalize(text)) ?: askAgain("voice_fill_charge", followUp)
        is FollowUp.FillPrice -> numberIn(text)?.let { fill(context, followUp.kind, followUp.amount, it) }
            ?: askAgain(if (followUp.kind == EnergyFill.FillKind.FUEL_PLEIN) "voice_fill_price_l" else "voice_fill_price_kwh", followUp)
        FollowUp.None -> route(context, text)
    }

    private fun askAgain(question: String, followUp: FollowUp) = Reply(say("voice_not_understood") + " " + say(question), followUp)

    /** The first number said, with a decimal point or comma ("1,79"). */
    private fun numberIn(text: String): Float? = Regex("\\d+([.,]\\d+)?").find(text)?.value?.replace(',', '.')?.toFloat()

    /** A charge with its amount: the kWh added (their price is asked) or the percentage reached; null without them. */
    private suspend fun charge(context: Context, said: String): Reply? {
        val amount = numberIn(said) ?: return null
        return when {
            KWH.any { it in said } -> Reply(say("voice_fill_price_kwh"), FollowUp.FillPrice(EnergyFill.FillKind.CHARGE_KWH, amount))
            PERCENT.any { it in said } -> fill(context, EnergyFill.FillKind.CHARGE_SOC, amount, null)
            else -> null
        }
    }

    /** Records a fill at the odometer of the trips driven, with the distance since the last fill (none before the first). */
    private suspend fun fill(context: Context, kind: EnergyFill.FillKind, amount: Float, price: Float?): Reply {
        val odometerKm = withContext(Dispatchers.IO) { TripDatabase.get(context).allTrips().sumOf { it.distanceKm.toDouble() }.toFloat() }
        val state = VehicleEnergyStore.state
        val sinceKm = if (state.lastFillTime == 0L) 0f else (odometerKm - state.lastFillOdometerKm).coerceAtLeast(0f)
        VehicleEnergyStore.addFill(EnergyFill(System.currentTimeMillis(), odometerKm, kind, amount, sinceKm, price))
        return Reply(say("voice_fill_recorded"))
    }

    /** Lower case, without accents, as the phrases above and the chit-chat patterns are written. */
    private fun normalize(text: String): String =
        Normalizer.normalize(text.lowercase().trim(), Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

    private fun say(key: String, vararg args: Any?): String = AppSettings.label(key).format(*args)

    private suspend fun startTrip(): Reply {
        val recorder = TripRecorderHolder.INSTANCE.instance ?: return Reply(say("voice_no_fix"))
        if (recorder.tripState.value != TripState.IDLE) return Reply(say("voice_trip_already"))
        return Reply(say(if (recorder.forceStartTrip() != null) "voice_trip_started" else "voice_no_fix"))
    }

    private suspend fun endTrip(): Reply {
        val recorder = TripRecorderHolder.INSTANCE.instance
        return Reply(say(if (recorder?.forceEndTrip() != null) "voice_trip_ended" else "voice_no_trip"))
    }

    /** The report kind whose label (in the app's language) the phrase holds. */
    private fun kindIn(said: String): ReportType? = ReportType.values().firstOrNull { type ->
        val key = CommunityCategoriesKt.categoryItemFor(type)?.labelKey ?: return@firstOrNull false
        normalize(AppSettings.label(key)) in said
    }

    /** Says whether the report was kept: the community off keeps none. */
    private suspend fun report(context: Context, type: ReportType, lat: Double, lon: Double): Reply {
        val label = AppSettings.label(CommunityCategoriesKt.categoryItemFor(type)!!.labelKey)
        return Reply(when {
            reportCommunity(context, type, lat, lon) != null -> say("voice_report_sent", label)
            !AppSettings.communityEnabled -> say("voice_report_off")
            else -> say("voice_report_failed", label)
        })
    }

    private fun speed(): Reply {
        val state = CarRegistry.INSTANCE.manager?.state?.value ?: return Reply(say("voice_no_fix"))
        val speed = "${AppSettings.formatSpeed(state.speedKmh)} ${AppSettings.speedUnit()}"
        val limit = state.speedLimitKmh ?: return Reply(say("voice_speed", speed))
        return Reply(say("voice_speed_limit", speed, "${AppSettings.formatSpeed(limit)} ${AppSettings.speedUnit()}"))
    }

    /** Home is the favourite destination named so; its route goes from the last fix, as the destination dialog's. */
    private suspend fun navigateHome(context: Context): Reply {
        val home = AppSettings.getRecentDestinations().firstOrNull { it.isFavorite && HOME.any { w -> w in normalize(it.label) } }
            ?: return Reply(say("voice_no_home"))
        AppSettings.setActiveDestination(home.lat, home.lon, home.label)
        lastKnownLatLon(context)?.let { (lat, lon) -> withContext(Dispatchers.IO) { OsrmRouter.call(lat, lon) } }
        return Reply(say("voice_nav_home", home.label))
    }

    private fun weather(): Reply {
        val state = CarRegistry.INSTANCE.manager?.state?.value
        val temp = state?.weatherTempC ?: return Reply(say("voice_no_weather"))
        return Reply(say("voice_weather", temp, state.weatherWindKmh ?: 0))
    }
}
