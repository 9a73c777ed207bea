package com.eltatec.app.data.voice

import android.content.Context
import com.eltatec.app.carapp.CarRegistry
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.TripRecorderHolder
import com.eltatec.app.data.TripState
import com.eltatec.app.data.community.CommunityCategoriesKt
import com.eltatec.app.data.community.ReportType
import java.text.Normalizer

/**
 * Maps a spoken phrase to the app's own actions: start or end a trip, report a hazard, say the
 * speed and the limit, navigate home, say the weather; else a chit-chat line, else the fallback.
 * Each answer is a [Reply] to speak; a [FollowUp] other than [FollowUp.None] means the router asked
 * a question and the next phrase goes to [resumeFollowUp].
 */
object VoiceIntentRouter {

    sealed class FollowUp {
        object None : FollowUp()
        /** The hazard's kind was asked, for a report at this position. */
        data class ReportKind(val lat: Double, val lon: Double) : FollowUp()
    }

    data class Reply(val spokenReply: String, val followUp: FollowUp = FollowUp.None)

    private val TRIP = listOf("trajet", "trip")
    private val START = listOf("demarre", "commence", "lance", "start", "begin")
    private val END = listOf("arrete", "termine", "stop", "end", "fin")
    private val REPORT = listOf("signale", "report")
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
            has(SPEED) -> speed()
            has(HOME) -> navigateHome()
            has(WEATHER) -> weather()
            else -> Reply(VoiceChitChatResponder.maybeRespond(said) ?: say("voice_not_understood"))
        }
    }

    suspend fun resumeFollowUp(context: Context, text: String, followUp: FollowUp): Reply = when (followUp) {
        is FollowUp.ReportKind -> kindIn(normalize(text))?.let { report(context, it, followUp.lat, followUp.lon) }
            ?: Reply(say("voice_not_understood"))
        FollowUp.None -> route(context, text)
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

    private suspend fun report(context: Context, type: ReportType, lat: Double, lon: Double): Reply {
        reportCommunity(context, type, lat, lon)
        return Reply(say("voice_report_sent", AppSettings.label(CommunityCategoriesKt.categoryItemFor(type)!!.labelKey)))
    }

    private fun speed(): Reply {
        val state = CarRegistry.INSTANCE.manager?.state?.value ?: return Reply(say("voice_no_fix"))
        val speed = "${AppSettings.formatSpeed(state.speedKmh)} ${AppSettings.speedUnit()}"
        val limit = state.speedLimitKmh ?: return Reply(say("voice_speed", speed))
        return Reply(say("voice_speed_limit", speed, "${AppSettings.formatSpeed(limit)} ${AppSettings.speedUnit()}"))
    }

    /** Home is the favourite destination named so. */
    private fun navigateHome(): Reply {
        val home = AppSettings.getRecentDestinations().firstOrNull { it.isFavorite && HOME.any { w -> w in normalize(it.label) } }
            ?: return Reply(say("voice_no_home"))
        AppSettings.setActiveDestination(home.lat, home.lon, home.label)
        return Reply(say("voice_nav_home", home.label))
    }

    private fun weather(): Reply {
        val state = CarRegistry.INSTANCE.manager?.state?.value
        val temp = state?.weatherTempC ?: return Reply(say("voice_no_weather"))
        return Reply(say("voice_weather", temp, state.weatherWindKmh ?: 0))
    }
}
