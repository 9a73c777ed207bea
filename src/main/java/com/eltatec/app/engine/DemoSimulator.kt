/*
 * Plays a scripted 120-second drive from Paris through Switzerland into Italy into an
 * EltaTecManager, as if GPS and road data were arriving live. start launches runScenario in the
 * supplied scope. Each 200 ms step maps elapsed scenario time to a Phase through resolvePhase,
 * pushes speed, road context, position, altitude and a yaw-derived bearing into the engine,
 * switches weather at fixed times, and republishes a list of upcoming events. The running flag and
 * the event list are exposed as StateFlows; both are reset in a finally block when the run ends or
 * is cancelled, and onFinished is then invoked. stop cancels the job, and start is refused while
 * the running flag is still true.
 */
package com.eltatec.app.engine

import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.UpcomingEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.sin

/**
 * Mode démo — scénario multi-pays : France → Suisse → Italie.
 * 120 s, GPS 5 Hz.
 */
class DemoSimulator(
    private val engine: EltaTecManager,
    private val scope: CoroutineScope,
    private val onFinished: (() -> Unit)? = null,
) {

    /**
     * Weather glyphs passed as the first argument of engine.updateWeather at the scenario's
     * weather stages.
     */
    companion object {
        private const val EMOJI_SUN  = "\u2600\ufe0f"
        private const val EMOJI_RAIN = "\ud83c\udf27\ufe0f"
        private const val EMOJI_SNOW = "\u2744\ufe0f"
    }

    /** @param yawDegPerSec taux de lacet simulé (négatif = virage à gauche). */
    data class Phase(
        val speed: Float,
        val limit: Int?,
        val roadName: String?,
        val country: String = "France",
        val locality: String = "Paris",
        val alertKind: RoadAlertState.Kind? = null,
        val alertLabel: String? = null,
        val alertDistanceM: Int? = null,
        val alertLimitKmh: Int? = null,
        val alertKey: String? = null,
        val isTollRoad: Boolean = false,
        val tollOperator: String? = null,
        val isHighway: Boolean = false,
        // Positions réelles (coordonnées du trajet en Europe)
        val lat: Double = 48.8566,
        val lon: Double = 2.3522,
        val altitudeM: Double = 35.0,
        val yawDegPerSec: Float = 0f,
    )

    /**
     * Coroutine running the current scenario; null before the first start and after stop.
     */
    private var job: Job? = null

    /**
     * Set to true synchronously in start, before the coroutine is launched, and back to false only
     * in that coroutine's finally block.
     */
    private val _isRunning = MutableStateFlow(false)
    val isRunningFlow: StateFlow<Boolean> = _isRunning.asStateFlow()
    /**
     * Snapshot read of the same value that collectors of isRunningFlow receive.
     */
    val isRunning: Boolean get() = _isRunning.value

    /**
     * Replaced wholesale at every simulation step by buildPredictionEvents and set back to an
     * empty list when the run ends, so no list from a finished run is left behind.
     */
    private val _predictionEvents = MutableStateFlow<List<UpcomingEvents.UpcomingEvent>>(emptyList())
    val predictionEventsFlow: StateFlow<List<UpcomingEvents.UpcomingEvent>> = _predictionEvents.asStateFlow()

    /**
     * Builds the event list for one step from three looping synthetic events, whose distances
     * depend only on t. It adds a fourth entry mirroring the phase's own alert when that alert
     * lies within 20 km. The three loops use different periods, so they count down out of step
     * with each other.
     */
    private fun buildPredictionEvents(t: Float, phase: Phase): List<UpcomingEvents.UpcomingEvent> = buildList {
        // Distance (m) qui décroît de e km à 0 sur chaque période de s secondes, bornée à [0, m]
        fun ramp(m: Int, s: Float, e: Float) = ((1f - t % s / s) * e * 1000f).toInt().coerceIn(0, m)
        // With a period of 30 s and 18 km, t=0 gives 18000 m and t=15 gives (1 - 15/30) * 18000 =
        // 9000 m. Near t=29.8 the distance is about 120 m, and at t=30 the modulo wraps it back to
        // 18000 m. The 20 000 m cap does not bind, since every maximum here is 18 km or less.
        add(UpcomingEvents.UpcomingEvent(ramp(20_000, 30f, 18f),  UpcomingEvents.Kind.SPEED_CAMERA, UpcomingEvents.Severity.DANGER, "Radar (d\u00e9mo)"))
        // Period of 24 s over 12 km; for example t=6 gives (1 - 6/24) * 12000 = 9000 m.
        add(UpcomingEvents.UpcomingEvent(ramp(20_000, 24f, 12f),  UpcomingEvents.Kind.SCHOOL,        UpcomingEvents.Severity.WARN,   "\u00c9cole (d\u00e9mo)"))
        // Period of 18 s over 6 km, the shortest loop, so it restarts most often: at t=18, 36, 54
        // and so on.
        add(UpcomingEvents.UpcomingEvent(ramp(20_000, 18f,  6f),  UpcomingEvents.Kind.COMMUNITY_HAZARD, UpcomingEvents.Severity.WARN, "Travaux (d\u00e9mo)"))
        // dm lets the range check and the event constructor share one non-null Int.
        val dm = phase.alertDistanceM
        // Only alerts from 0 to 20 000 m ahead are mirrored, and the overspeed kind is left out.
        // During t 22–27 only the three synthetic events are published. A school alert at t=12.5,
        // 110 m ahead, adds a fourth entry.
        if (phase.alertKind != null && dm != null && dm in 0..20_000 && phase.alertKind != RoadAlertState.Kind.OVERSPEED) {
            // Translates the road-alert kind into the event kind and severity used by the
            // prediction list. Several road kinds share OTHER, and the label taken from the phase
            // carries the distinction.
            val (kind, severity) = when (phase.alertKind) {
                RoadAlertState.Kind.SPEED_CAMERA     -> UpcomingEvents.Kind.SPEED_CAMERA to UpcomingEvents.Severity.DANGER
                RoadAlertState.Kind.SCHOOL           -> UpcomingEvents.Kind.SCHOOL        to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.HAZARD           -> UpcomingEvents.Kind.COMMUNITY_HAZARD to UpcomingEvents.Severity.DANGER
                RoadAlertState.Kind.DANGEROUS_CURVE  -> UpcomingEvents.Kind.DANGEROUS_CURVE to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.LEVEL_CROSSING   -> UpcomingEvents.Kind.OTHER         to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.STOP_SIGN        -> UpcomingEvents.Kind.OTHER         to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.TRAFFIC_SIGNAL   -> UpcomingEvents.Kind.SPEED_CAMERA  to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.SPEED_DROP       -> UpcomingEvents.Kind.CONTROL_ZONE   to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.HEIGHT_LIMIT     -> UpcomingEvents.Kind.OTHER          to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.WEIGHT_LIMIT     -> UpcomingEvents.Kind.OTHER          to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.OVERSPEED        -> UpcomingEvents.Kind.CONTROL_ZONE   to UpcomingEvents.Severity.CRITICAL
                RoadAlertState.Kind.ICE_RISK         -> UpcomingEvents.Kind.WEATHER        to UpcomingEvents.Severity.WARN
                RoadAlertState.Kind.REST_ALERT       -> UpcomingEvents.Kind.OTHER          to UpcomingEvents.Severity.INFO
                RoadAlertState.Kind.TOLL_PROXIMITY   -> UpcomingEvents.Kind.TOLL           to UpcomingEvents.Severity.INFO
            }
            // A null alert label is passed as an empty string.
            add(UpcomingEvents.UpcomingEvent(dm, kind, severity, phase.alertLabel ?: ""))
        }
    }

    /**
     * Linear interpolation with the fraction clamped to 0..1, so the result always stays between a
     * and b. For example, lerp(200, 20, 0.5) = 110.
     */
    private fun lerp(a: Float, b: Float, t: Float) = a + (b - a) * t.coerceIn(0f, 1f)

    /**
     * Maps scenario seconds to the car state. Branches are tested top to bottom, and each covers a
     * half-open window [start, end) with p as the 0..1 progress inside it. At a boundary such as
     * t=10 the next branch starts with p=0, so most windows begin where the previous one ended (52
     * km/h at t=10 on both sides), although speed steps from 88 to 80 at t=27. Phases before t=32
     * leave latitude, longitude and altitude at the Paris defaults.
     */
    private fun resolvePhase(t: Float): Phase = when {

        t < 10f -> {
            // Pull-away on a 50 limit: t=5 gives p=0.5 and 26 km/h, and speed nears 52 km/h just
            // before t=10.
            val p = t / 10f
            Phase(lerp(0f, 52f, p), 50, "Boulevard Haussmann")
        }

        t < 15f -> {
            // School zone: t=12.5 gives p=0.5, a speed of 42 km/h and the alert 110 m ahead, with
            // a 30 km/h zone limit.
            val p = (t - 10f) / 5f
            Phase(
                speed = lerp(52f, 32f, p),
                limit = 50,
                roadName = "Rue des Ecoles",
                alertKind = RoadAlertState.Kind.SCHOOL,
                alertLabel = "${AppSettings.label("alert_school")}: Sainte-Marie",
                alertDistanceM = lerp(200f, 20f, p).toInt(),
                alertLimitKmh = 30,
                alertKey = "school:demo"
            )
        }

        t < 22f -> {
            // Seven-second acceleration from 32 to 85 km/h under an 80 limit, passing 80 km/h at
            // about t=21.3.
            val p = (t - 15f) / 7f
            Phase(lerp(32f, 85f, p), 80, "Route Nationale 7")
        }

        t < 27f -> {
            // Overspeed window at 85 to 88 km/h against a limit of 80. The alert distance is 0
            // because the alert concerns the current position, and buildPredictionEvents leaves
            // this kind out of the prediction list.
            val p = (t - 22f) / 5f
            Phase(
                speed = lerp(85f, 88f, p),
                limit = 80,
                roadName = "Route Nationale 7",
                alertKind = RoadAlertState.Kind.OVERSPEED,
                alertLabel = AppSettings.label("alert_overspeed"),
                alertDistanceM = 0,
                alertLimitKmh = 80,
                alertKey = "overspeed:demo"
            )
        }

        t < 32f -> {
            // Level-crossing approach: the alert distance falls from 300 to 10 m while speed drops
            // to 60 km/h. No alertLimitKmh is given, so that field stays null.
            val p = (t - 27f) / 5f
            Phase(
                speed = lerp(80f, 60f, p),
                limit = 80,
                roadName = "Route Nationale 7",
                alertKind = RoadAlertState.Kind.LEVEL_CROSSING,
                alertLabel = AppSettings.label("alert_level_crossing"),
                alertDistanceM = lerp(300f, 10f, p).toInt(),
                alertKey = "crossing:demo"
            )
        }

        // ── A6 France (t=32–39) : Fontainebleau → Mâcon ─────────────────────────
        t < 39f -> {
            // Limit and road name switch at p=0.4 (t=34.8), and locality switches at p=0.5
            // (t=35.5). Coordinates are interpolated in Float, then widened to Double, so they
            // carry Float precision.
            val p = (t - 32f) / 7f
            Phase(
                speed    = lerp(60f, 130f, p),
                limit    = if (p < 0.4f) 110 else 130,
                roadName = if (p < 0.4f) "A6 - Voie rapide" else "A6 - Autoroute du Soleil",
                country  = "France",
                locality = if (p < 0.5f) "Fontainebleau" else "M\u00e2con",
                isTollRoad  = true,
                tollOperator= "APRR",
                isHighway   = true,
                lat = lerp(48.4f, 46.3f, p).toDouble(),
                lon = lerp(2.7f, 4.83f, p).toDouble(),
                altitudeM = lerp(80f, 220f, p).toDouble(),
            )
        }

        // ── A6 Zone radar (t=39–43) ─────────────────────────────────────────────
        t < 43f -> {
            // Speed is held at the 130 limit while the camera alert closes from 500 to 20 m; t=41
            // gives p=0.5 and 260 m.
            val p = (t - 39f) / 4f
            Phase(
                speed    = 130f,
                limit    = 130,
                roadName = "A6 - Autoroute du Soleil",
                country  = "France",
                locality = "Bourg-en-Bresse",
                alertKind = RoadAlertState.Kind.SPEED_CAMERA,
                alertLabel = AppSettings.label("alert_speed_zone"),
                alertDistanceM = lerp(500f, 20f, p).toInt(),
                alertLimitKmh = 130,
                alertKey = "camera:demo",
                isTollRoad  = true,
                tollOperator= "APRR",
                isHighway   = true,
                lat = lerp(46.3f, 46.2f, p).toDouble(),
                lon = lerp(4.83f, 5.22f, p).toDouble(),
                altitudeM = lerp(220f, 350f, p).toDouble(),
            )
        }

        // ── A1 Suisse (t=43–47) : vers Nyon, 120 km/h, virage léger ────────────
        t < 47f -> {
            // Constant yaw of 4 degrees per second. Over the 20 steps of this window the bearing
            // turns by 4 * 0.2 * 20 = 16 degrees, from 90 to 106.
            val p = (t - 43f) / 4f
            Phase(
                speed    = lerp(130f, 120f, p),
                limit    = 120,
                roadName = "A1 - Autoroute du L\u00e9man",
                country  = "Switzerland",
                locality = "Nyon",
                isHighway = true,
                lat = lerp(46.2f, 46.38f, p).toDouble(),
                lon = lerp(5.22f, 6.24f, p).toDouble(),
                altitudeM = lerp(350f, 430f, p).toDouble(),
                yawDegPerSec = 4f,
            )
        }

        // ── A1 Suisse (t=47–52) : Rolle, virage dangereux ──────────────────────
        t < 52f -> {
            // Yaw of 16 * sin(4πp) swings both ways through two full periods in five seconds. The
            // 25 sampled turns sum to about zero, so the bearing oscillates and ends near where it
            // started. The curve alert closes from 400 to 30 m.
            val p = (t - 47f) / 5f
            Phase(
                speed    = lerp(120f, 90f, p),
                limit    = 120,
                roadName = "A1 - Autoroute du L\u00e9man",
                country  = "Switzerland",
                locality = "Rolle",
                alertKind = RoadAlertState.Kind.DANGEROUS_CURVE,
                alertLabel = AppSettings.label("alert_dangerous_curve"),
                alertDistanceM = lerp(400f, 30f, p).toInt(),
                alertKey = "curve:demo",
                isHighway = true,
                lat = lerp(46.38f, 46.46f, p).toDouble(),
                lon = lerp(6.24f, 6.33f, p).toDouble(),
                altitudeM = lerp(430f, 395f, p).toDouble(),
                yawDegPerSec = 16f * sin(p * 2f * Math.PI.toFloat() * 2f),
            )
        }

        // ── A1 Suisse (t=52–57) : vers Genève ───────────────────────────────────
        t < 57f -> {
            // Straight run at a steady 120 km/h with no alert; the yaw is back to its default of
            // zero, so the bearing holds.
            val p = (t - 52f) / 5f
            Phase(
                speed    = 120f,
                limit    = 120,
                roadName = "A1 - Autoroute du L\u00e9man",
                country  = "Switzerland",
                locality = "Gen\u00e8ve",
                isHighway = true,
                lat = lerp(46.46f, 46.21f, p).toDouble(),
                lon = lerp(6.33f, 6.14f, p).toDouble(),
                altitudeM = lerp(395f, 380f, p).toDouble(),
            )
        }

        // ── Stop (t=57–62) : Route de Lausanne ──────────────────────────────────
        t < 62f -> {
            // Stop sign: speed and alert distance reach 0 only as p approaches 1, and the last
            // sample in this window, at p=0.96, still gives 4.8 km/h. Latitude and longitude stay
            // fixed here and in the next window, while altitude drifts from 375 to 372 m.
            val p = (t - 57f) / 5f
            Phase(
                speed    = lerp(120f, 0f, p),
                limit    = 50,
                roadName = "Route de Lausanne",
                country  = "Switzerland",
                locality = "Gen\u00e8ve",
                alertKind = RoadAlertState.Kind.STOP_SIGN,
                alertLabel = AppSettings.label("alert_stop_sign"),
                alertDistanceM = lerp(220f, 0f, p).toInt(),
                alertKey = "stop:demo",
                lat = 46.21, lon = 6.14,
                altitudeM = lerp(375f, 372f, p).toDouble(),
            )
        }

        // ── Feu tricolore (t=62–67) ─────────────────────────────────────────────
        t < 67f -> {
            // The traffic-light window starts from 0 km/h and accelerates to 40, while the alert
            // closes from 180 to 30 m.
            val p = (t - 62f) / 5f
            Phase(
                speed    = lerp(0f, 40f, p),
                limit    = 50,
                roadName = "Rue du Mont-Blanc",
                country  = "Switzerland",
                locality = "Gen\u00e8ve",
                alertKind = RoadAlertState.Kind.TRAFFIC_SIGNAL,
                alertLabel = AppSettings.label("alert_traffic_signal"),
                alertDistanceM = lerp(180f, 30f, p).toInt(),
                alertKey = "trafficlight:demo",
                lat = 46.21, lon = 6.14, altitudeM = 372.0,
            )
        }

        // ── A1 Suisse — Route de Suisse vers Coppet (t=67–73) ──────────────────
        t < 73f -> {
            // Hazard alert from 900 to 50 m as speed rises from 40 to 80; t=70 gives p=0.5, 475 m
            // and 60 km/h.
            val p = (t - 67f) / 6f
            Phase(
                speed    = lerp(40f, 80f, p),
                limit    = 80,
                roadName = "A1 - Route de Suisse",
                country  = "Switzerland",
                locality = "Coppet",
                alertKind = RoadAlertState.Kind.HAZARD,
                alertLabel = AppSettings.label("alert_hazard"),
                alertDistanceM = lerp(900f, 50f, p).toInt(),
                alertKey = "hazard:demo",
                isHighway = true,
                lat = lerp(46.21f, 46.32f, p).toDouble(),
                lon = lerp(6.14f, 6.20f, p).toDouble(),
                altitudeM = lerp(372f, 410f, p).toDouble(),
            )
        }

        // ── Route du Tunnel du Mont-Blanc (t=73–79) : montée vers Martigny ──────
        t < 79f -> {
            // Climb from 410 to 1035 m of altitude. isHighway is set to false explicitly, which
            // matches the default, and alertLimitKmh of 60 accompanies the height-limit alert.
            val p = (t - 73f) / 6f
            Phase(
                speed    = lerp(80f, 60f, p),
                limit    = 80,
                roadName = "Tunnel du Mont-Blanc - Approche",
                country  = "Switzerland",
                locality = "Martigny",
                alertKind = RoadAlertState.Kind.HEIGHT_LIMIT,
                alertLabel = AppSettings.label("alert_height_limit"),
                alertDistanceM = lerp(500f, 30f, p).toInt(),
                alertLimitKmh = 60,
                alertKey = "height:demo",
                isHighway = false,
                lat = lerp(46.32f, 46.10f, p).toDouble(),
                lon = lerp(6.20f, 6.97f, p).toDouble(),
                altitudeM = lerp(410f, 1035f, p).toDouble(),
            )
        }

        // ── A5 Italie (t=79–85) : Aosta + approche péage ────────────────────────
        t < 85f -> {
            // Crossing into Italy: a toll-proximity alert from 400 to 20 m, the operator switches
            // to ATIVA, and altitude descends from 1035 to 580 m.
            val p = (t - 79f) / 6f
            Phase(
                speed    = lerp(60f, 40f, p),
                limit    = 60,
                roadName = "A5 Aosta - P\u00e9age",
                country  = "Italy",
                locality = "Aosta",
                alertKind = RoadAlertState.Kind.TOLL_PROXIMITY,
                alertLabel = AppSettings.label("alert_toll_ahead"),
                alertDistanceM = lerp(400f, 20f, p).toInt(),
                alertKey = "toll:demo",
                isTollRoad  = true,
                tollOperator= "ATIVA",
                isHighway   = true,
                lat = lerp(46.10f, 45.74f, p).toDouble(),
                lon = lerp(6.97f, 7.32f, p).toDouble(),
                altitudeM = lerp(1035f, 580f, p).toDouble(),
            )
        }

        // ── A5 Italie (t=85–93) : autoroute Aosta → Pont-Saint-Martin ──────────
        t < 93f -> {
            // Eight-second acceleration from 40 to 130 km/h; t=89 gives p=0.5 and 85 km/h.
            val p = (t - 85f) / 8f
            Phase(
                speed    = lerp(40f, 130f, p),
                limit    = 130,
                roadName = "A5 - Aosta-Torino",
                country  = "Italy",
                locality = "Pont-Saint-Martin",
                isTollRoad  = true,
                tollOperator= "ATIVA",
                isHighway   = true,
                lat = lerp(45.74f, 45.59f, p).toDouble(),
                lon = lerp(7.32f, 7.79f, p).toDouble(),
                altitudeM = lerp(580f, 320f, p).toDouble(),
            )
        }

        // ── A5 Italie (t=93–100) : Ivrea, alerte verglas ───────────────────────
        t < 100f -> {
            // Ice-risk alert from 800 to 50 m while speed falls from 130 to 90 under a 110 limit.
            // Speed stays above the limit until p=0.5, at t=96.5.
            val p = (t - 93f) / 7f
            Phase(
                speed    = lerp(130f, 90f, p),
                limit    = 110,
                roadName = "A5 - Aosta-Torino",
                country  = "Italy",
                locality = "Ivrea",
                alertKind = RoadAlertState.Kind.ICE_RISK,
                alertLabel = AppSettings.label("alert_ice_risk"),
                alertDistanceM = lerp(800f, 50f, p).toInt(),
                alertKey = "ice:demo",
                isTollRoad  = true,
                tollOperator= "ATIVA",
                isHighway   = true,
                lat = lerp(45.59f, 45.47f, p).toDouble(),
                lon = lerp(7.79f, 7.88f, p).toDouble(),
                altitudeM = lerp(320f, 260f, p).toDouble(),
            )
        }

        // ── A5 Italie (t=100–108) : Santhià, alerte repos ──────────────────────
        t < 108f -> {
            // The rest alert starts at 1500 m, the longest alert distance in the script, and ends
            // near 80 m.
            val p = (t - 100f) / 8f
            Phase(
                speed    = lerp(90f, 60f, p),
                limit    = 110,
                roadName = "A5 - Aire de repos",
                country  = "Italy",
                locality = "Santhi\u00e0",
                alertKind = RoadAlertState.Kind.REST_ALERT,
                alertLabel = AppSettings.label("alert_rest"),
                alertDistanceM = lerp(1500f, 80f, p).toInt(),
                alertKey = "rest:demo",
                isTollRoad  = true,
                tollOperator= "ATIVA",
                isHighway   = true,
                lat = lerp(45.47f, 45.36f, p).toDouble(),
                lon = lerp(7.88f, 8.16f, p).toDouble(),
                altitudeM = lerp(260f, 230f, p).toDouble(),
            )
        }

        // ── A4 Italie (t=108–115) : Santhià → Vercelli ──────────────────────────
        t < 115f -> {
            // Last toll segment: speed rises from 60 to 110 under a 130 limit, with no alert.
            val p = (t - 108f) / 7f
            Phase(
                speed    = lerp(60f, 110f, p),
                limit    = 130,
                roadName = "A4 - Torino-Milano",
                country  = "Italy",
                locality = "Vercelli",
                isTollRoad  = true,
                tollOperator= "ATIVA",
                isHighway   = true,
                lat = lerp(45.36f, 45.32f, p).toDouble(),
                lon = lerp(8.16f, 8.42f, p).toDouble(),
                altitudeM = lerp(230f, 130f, p).toDouble(),
            )
        }

        // ── Arrivée Milan (t=115–120) : décélération finale ──────────────────────
        else -> {
            // The else branch catches every t from 115 on. The final step, t=120.0, gives p=1 and
            // a speed of 0, and the clamp keeps that result for any later t.
            val p = ((t - 115f) / 5f).coerceIn(0f, 1f)
            Phase(
                speed    = lerp(110f, 0f, p),
                limit    = 50,
                roadName = "Corso Buenos Aires",
                country  = "Italy",
                locality = "Milano",
                lat = 45.47, lon = 9.19,
                altitudeM = lerp(130f, 120f, p).toDouble(),
            )
        }
    }

    /**
     * Drives the whole scenario in one suspending loop on the coroutine launched by start.
     * Cancellation takes effect no later than the delay at the end of each step.
     */
    private suspend fun runScenario() {
        // Sunny weather is set once before the first step; later changes come from the wStage
        // checks.
        engine.updateWeather(EMOJI_SUN, 18, 12, false, 0)

        // The bearing starts at 90 degrees and is integrated from each phase's yaw rate.
        var bearing = 90f
        val stepMs  = 200L
        val dt      = stepMs / 1000f
        // 600 steps of 200 ms span 120 s of scenario time. repeat runs steps + 1 times, so both
        // t=0 and t=120 are sampled.
        val steps   = 600
        // Records which weather changes have been sent, so that each is sent once and in order.
        var wStage  = 0

        repeat(steps + 1) { i ->
            val t     = i * stepMs / 1000f
            // t comes from the step index, not the wall clock. Time spent in engine calls makes
            // the real run last longer than 120 s without shifting the script.
            val phase = resolvePhase(t)

            // The stage counter makes each threshold fire at its first step, and at most one
            // weather change happens per step. For example, i=100 gives t=20.0 and the switch to
            // rain; the later thresholds are 40 and 108 s.
            when {
                wStage == 0 && t >= 20f -> { engine.updateWeather(EMOJI_RAIN, 14, 22, true, 63); wStage = 1 }
                wStage == 1 && t >= 40f -> { engine.updateWeather(EMOJI_SNOW,  1, 18, true, 73); wStage = 2 }
                wStage == 2 && t >= 108f -> { engine.updateWeather(EMOJI_SUN, 12, 14, false, 0); wStage = 3 }
            }

            // Speed is sent on its own, before the road context that carries the limit.
            engine.updateGpsSpeed(phase.speed)

            // Distance péage simulée : 45 km par minute de scénario sur les routes à péage
            val simTollKm = if (phase.isTollRoad) t / 60f * 45f else 0f

            // simTollKm grows with total scenario time, not with time spent on toll roads. At t=36
            // on the A6 it is 36 / 60 * 45 = 27 km, at t=79 on the A5 it is 59.25 km, and off toll
            // roads it is 0.
            engine.updateRoadContext(
                limit          = phase.limit,
                alertKind      = phase.alertKind,
                alertLabel     = phase.alertLabel,
                alertDistanceM = phase.alertDistanceM,
                alertLimitKmh  = phase.alertLimitKmh,
                alertKey       = phase.alertKey,
                roadName       = phase.roadName,
                locality       = phase.locality,
                country        = phase.country,
                isTollRoad     = phase.isTollRoad,
                tollOperator   = phase.tollOperator,
                tollDistanceKm = simTollKm,
                isHighway      = phase.isHighway,
            )

            // Position and altitude come straight from the phase, so inside a window they move
            // linearly between that window's end points.
            engine.updateGpsPosition(phase.lat, phase.lon)
            engine.updateAltitude(phase.altitudeM)

            // Cap dérivé du taux de lacet
            bearing = ((bearing + phase.yawDegPerSec * dt) % 360f + 360f) % 360f
            // The double modulo keeps a negative yaw inside 0..360. From 0.5 with a step of -3.2
            // degrees, -2.7 % 360 is -2.7, and adding 360 gives 357.3.
            engine.updateBearing(bearing)

            // Published after all engine updates of the same step; the loop then waits 200 ms
            // before the next sample.
            _predictionEvents.value = buildPredictionEvents(t, phase)
            delay(stepMs)
        }
    }

    /**
     * Returns without effect while a run is active. This includes the interval after stop when the
     * cancelled coroutine has not yet reached its finally block.
     */
    fun start() {
        if (_isRunning.value) return
        // Set before launch, so an immediate second call to start already sees true.
        _isRunning.value = true
        job = scope.launch {
            // finally runs on normal completion and on cancellation alike, so the running flag,
            // the event list and onFinished are handled the same way in both cases.
            try { runScenario() }
            finally {
                _isRunning.value        = false
                _predictionEvents.value = emptyList()
                onFinished?.invoke()
            }
        }
    }

    /**
     * Cancels without waiting for the coroutine to end. The running flag and event list are reset
     * later by the finally block in start, and onFinished is still invoked. With no job, or a job
     * that has already completed, the call has no effect.
     */
    fun stop() {
        job?.cancel()
        job = null
    }
}
