/*
 * Shows a header and a map that draws one or more trips on OpenStreetMap tiles through osmdroid,
 * or an empty-state message when no trip has at least two points. Trips are paired with their
 * point lists by index, and pairs with fewer than two points are dropped. The rest go to a map
 * composable that builds one MapView with createMapView, which adds speed-colored polyline
 * segments, start and end markers and speed bubbles, then zooms to fit. Bitmap helpers draw the
 * marker icons, and speedToColor maps each speed, relative to the trip's maximum, onto a base,
 * then yellow, then red gradient.
 */
package com.eltatec.app.ui.screens

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Trip
import com.eltatec.app.data.TripExporter
import com.eltatec.app.data.TripPoint
import com.eltatec.app.ui.theme.BgDark
import com.eltatec.app.ui.theme.CardDark
import com.eltatec.app.ui.theme.TextMuted
import com.eltatec.app.ui.theme.TextPrimary
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline

/** Palette de couleurs — une par trajet, cyclique si plus de 5 trajets */
private val TRIP_COLORS = intArrayOf(
    Color.rgb(33, 150, 243),   // Bleu
    Color.rgb(0, 150, 136),    // Teal
    Color.rgb(255, 152, 0),    // Orange
    Color.rgb(156, 39, 176),   // Violet
    Color.rgb(233, 30, 99),    // Rose
)

/**
 * Affiche un ou plusieurs trajets sur une carte OpenStreetMap.
 * Chaque trajet est tracé dans une couleur différente.
 *
 * @param trips    Liste des trajets à afficher
 * @param allPoints Points GPS associés (même ordre que trips)
 * @param title    Titre de l'écran
 * @param subtitle Sous-titre
 * @param onBack   Action retour
 */
@Composable
fun TripMapScreen(
    trips: List<Trip>,
    allPoints: List<List<TripPoint>>,
    title: String,
    subtitle: String,
    onBack: () -> Unit,
) {
    // The system back gesture calls the same onBack as the header arrow.
    BackHandler(onBack = onBack)

    Column(
        Modifier
            .fillMaxSize()
            .background(BgDark)
            .statusBarsPadding()
    ) {
        // Read during composition so the share button's click lambda can start an activity with
        // it.
        val ctx = LocalContext.current

        // ── En-tête ────────────────────────────────────────────────────────
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier.size(40.dp).clip(CircleShape).background(ComposeColor(0xCC1A1A1A)),
                contentAlignment = Alignment.Center
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = TextPrimary)
                }
            }
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text(title, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                Text(subtitle, color = TextMuted, fontSize = 12.sp)
            }

            // ── Bouton de partage ──────────────────────────────────────────────
            if (trips.zip(allPoints).any { (_, pts) -> pts.size >= 2 }) {
                // The share button appears only if some trip has at least two points. zip pairs by
                // index and drops the extra entries of the longer list, so 3 trips with 2 point
                // lists checks only the first two.
                Box(
                    Modifier.size(40.dp).clip(CircleShape).background(ComposeColor(0xCC1A1A1A)),
                    contentAlignment = Alignment.Center
                ) {
                    // Any exception from building the intent or starting the chooser is logged
                    // instead of propagating out of the click handler.
                    IconButton(onClick = {
                        runCatching {
                            // One trip titled X gives "EltaTec — Trajet X". Three trips give
                            // "EltaTec — 3 trajets · X". The count includes trips that have fewer
                            // than two points.
                            val shareTitle = if (trips.size == 1) "EltaTec \u2014 Trajet $title"
                            else "EltaTec \u2014 ${trips.size} trajets \u00b7 $title"
                            // Receives the full, unfiltered trips and allPoints lists, not the
                            // filtered pairs drawn on the map.
                            val intent = TripExporter.INSTANCE.buildShareIntentForTrips(ctx, trips, allPoints, shareTitle)
                            // A blank label falls back to the built-in French chooser title.
                            val chooserTitle = AppSettings.label("trip_share_chooser_title")
                            ctx.startActivity(
                                Intent.createChooser(
                                    intent,
                                    if (chooserTitle.isBlank()) "Partager le trajet" else chooserTitle
                                )
                            )
                        }.onFailure { e ->
                            Log.e("TripMapScreen", "Trip share failed: ${e.message}", e)
                        }
                    }) {
                        Icon(Icons.Filled.Share, contentDescription = null, tint = TextPrimary)
                    }
                }
            }
        }

        // Recomputed only when trips or allPoints change. A polyline needs two ends, so shorter
        // point lists are dropped.
        val tripPoints = remember(trips, allPoints) {
            trips.zip(allPoints)
                .filter { (_, pts) -> pts.size >= 2 }
        }

        // ── Carte ou message vide ──────────────────────────────────────────
        Card(
            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 8.dp),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = CardDark),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            // The empty message replaces the map when no pair survived the two-point filter.
            if (tripPoints.isNotEmpty()) {
                TripOsmMap(
                    trips = tripPoints,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(AppSettings.label("history_empty"), color = TextMuted, fontSize = 16.sp)
                }
            }
        }
    }
}

/**
 * Carte OpenStreetMap via osmdroid.
 * Chaque trajet est colorisé avec une couleur distincte.
 */
@Composable
private fun TripOsmMap(
    trips: List<Pair<Trip, List<TripPoint>>>,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current

    // remember has no keys, so the MapView and its overlays are built once while this composable
    // stays in composition. A different trips list passed later does not rebuild them.
    val mapView = remember {
        // Initialiser osmdroid avant de créer la carte
        initOsmdroid(ctx)
        createMapView(ctx, trips)
    }

    // Keyed on Unit, so the effect is set up once, and the remembered view is detached when the
    // composable leaves composition.
    DisposableEffect(Unit) {
        onDispose { mapView.onDetach() }
    }

    // factory returns the remembered instance, so AndroidView hosts the MapView that createMapView
    // filled.
    AndroidView(
        factory = { mapView },
        modifier = modifier,
    )
}

// ── Utilitaires osmdroid ──────────────────────────────────────────────────────

private fun initOsmdroid(ctx: Context) {
    // Loads osmdroid settings from a private "osmdroid" preferences file and sets the package name
    // as the user agent that osmdroid sends with tile requests.
    Configuration.getInstance().apply {
        load(ctx, ctx.getSharedPreferences("osmdroid", Context.MODE_PRIVATE))
        userAgentValue = ctx.packageName
    }
}

/**
 * Builds the map with all overlays before it is shown. Points with non-finite or out-of-range
 * coordinates are removed first, and any trip left with fewer than two points is skipped.
 */
private fun createMapView(ctx: Context, trips: List<Pair<Trip, List<TripPoint>>>): MapView {
    val mapView = MapView(ctx).apply {
        layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // MAPNIK is the standard OpenStreetMap tile style. Multi-touch enables pinch zoom.
        setTileSource(TileSourceFactory.MAPNIK)
        setMultiTouchControls(true)
    }

    // Filtre global : supprime les points GPS aux coordonnées non finies ou hors limites
    val validTrips = trips.map { (trip, pts) ->
        trip to pts.filter { p -> p.lat.isFinite() && p.lon.isFinite() && p.lat in -90.0..90.0 && p.lon in -180.0..180.0 }
    }.filter { (_, pts) -> pts.size >= 2 }

    // With nothing valid, a bare map is returned, with no overlays and no zoom.
    if (validTrips.isEmpty()) return mapView

    // Trouver le trajet principal (le plus long) — seul lui aura les bulles de vitesse
    val mainTripIdx = validTrips.indices.maxByOrNull { validTrips[it].second.size } ?: 0

    // The main trip is the first index with the most points, because maxByOrNull keeps the first
    // maximum. An exception in this block stops further overlays and the zoom, but the map is
    // still returned with whatever was already added.
    runCatching {
        // Colors cycle by index among the valid trips, so the sixth trip (index 5) reuses blue.
        validTrips.forEachIndexed { tripIdx, (trip, pts) ->
            val color = TRIP_COLORS[tripIdx % TRIP_COLORS.size]
            // NaN, infinite and negative speeds are ignored. With none left, or with a maximum of
            // 0, the value becomes 1, so speedToColor never divides by zero.
            val maxSpeed = (pts.asSequence()
                .map { it.speedKmh }
                .filter { it.isFinite() && it >= 0f }
                .maxOrNull() ?: 1f).coerceAtLeast(1f)

            // ── Tracé coloré segment par segment (dégradé selon la vitesse) ──────────
            for (i in 0 until pts.size - 1) {
                // Non-finite speeds count as 0 here. Negative speeds pass through, and
                // speedToColor clamps their ratio to 0.
                val start = if (pts[i].speedKmh.isFinite()) pts[i].speedKmh else 0f
                val end = if (pts[i + 1].speedKmh.isFinite()) pts[i + 1].speedKmh else 0f
                // Each segment is colored by the mean of its two endpoints, e.g. 40 and 60 km/h
                // give 50.
                val segAvg = (start + end) / 2f
                val segColor = speedToColor(segAvg, maxSpeed, color)
                // One Polyline per segment, so n points add n−1 overlays, each with its own color.
                // Round caps and joins hide the seams between segments.
                Polyline().apply {
                    setPoints(listOf(GeoPoint(pts[i].lat, pts[i].lon), GeoPoint(pts[i + 1].lat, pts[i + 1].lon)))
                    outlinePaint.apply {
                        this.color = segColor
                        strokeWidth = 10f
                        strokeCap = Paint.Cap.ROUND
                        strokeJoin = Paint.Join.ROUND
                        isAntiAlias = true
                    }
                }.also { mapView.overlays.add(it) }
            }

            // First and last refer to positions among the valid trips. A single trip gets both the
            // green and the red pin.
            val isFirst = tripIdx == 0
            val isLast = tripIdx == validTrips.size - 1

            // ── Départ — épingle VERTE pour le premier, point coloré pour les autres ─
            mapView.overlays.add(Marker(mapView).apply {
                position = GeoPoint(pts.first().lat, pts.first().lon)
                // A pin is anchored at its bottom center so its tip sits on the point. A dot is
                // anchored at its center.
                setAnchor(0.5f, if (isFirst) 1f else 0.5f)
                // The marker title falls back to "A" when the trip has no start address.
                title = trip.startAddress ?: "A"
                icon = if (isFirst) createPinDrawable(ctx, Color.rgb(76, 175, 80)) // Vert = départ
                else createDotDrawable(ctx, color)
            })

            // ── Arrivée — épingle ROUGE pour le dernier, point coloré pour les autres ─
            mapView.overlays.add(Marker(mapView).apply {
                position = GeoPoint(pts.last().lat, pts.last().lon)
                setAnchor(0.5f, if (isLast) 1f else 0.5f)
                title = trip.endAddress ?: "B"
                icon = if (isLast) createPinDrawable(ctx, Color.rgb(244, 67, 54)) // Rouge = arrivée
                else createDotDrawable(ctx, color)
            })

            // ── Bulles de vitesse — SEULEMENT sur le trajet principal ────────────────
            if (tripIdx == mainTripIdx && pts.size >= 6) {
                // 70 points give an interval of 10 and bubbles at indices 10, 20, 30, 40 and 50. 6
                // points give 0, raised to 2, so one bubble at index 2. The range stops one
                // interval before the end.
                val interval = (pts.size / 7).coerceAtLeast(2) // environ 1/7 du parcours, au moins 2 points
                for (i in interval until pts.size - interval step interval) {
                    val point = pts[i]
                    // toInt truncates, so 59.9 km/h shows as 59.
                    val speed = if (point.speedKmh.isFinite() && point.speedKmh >= 0f) point.speedKmh.toInt() else 0
                    mapView.overlays.add(Marker(mapView).apply {
                        position = GeoPoint(point.lat, point.lon)
                        setAnchor(0.5f, 0.5f)
                        title = "$speed km/h"
                        // Bubbles use a blue base color, not the trip color, scaled against the
                        // main trip's maxSpeed.
                        icon = createSpeedBubble(ctx, speed, maxSpeed)
                    })
                }
            }
        }

        // Centrer sur l'ensemble des points valides
        val allPoints = validTrips.flatMap { (_, pts) -> pts }
        val lats = allPoints.map { it.lat }.filter { it.isFinite() }
        val lons = allPoints.map { it.lon }.filter { it.isFinite() }
        // BoundingBox takes north, east, south and west in that order, hence max latitude, max
        // longitude, min latitude, min longitude.
        if (lats.size >= 2 && lons.size >= 2) {
            val bbox = BoundingBox(
                lats.max(), lons.max(),
                lats.min(), lons.min()
            )
            // Posted to the view's message queue so the zoom runs later, not during creation. It
            // animates with a 60-pixel border, and any failure is swallowed.
            mapView.post {
                runCatching { mapView.zoomToBoundingBox(bbox, true, 60) }
            }
        }
    }

    return mapView
}

/**
 * 20×20 bitmap: a circle of radius 9 filled with the trip color, then the same circle outlined in
 * 2-pixel white.
 */
private fun createDotDrawable(ctx: Context, color: Int): BitmapDrawable {
    val size = 20; val pad = 1
    val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    canvas.drawCircle(size/2f, size/2f, size/2f - pad,
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color; style = android.graphics.Paint.Style.FILL
        })
    canvas.drawCircle(size/2f, size/2f, size/2f - pad,
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE; style = android.graphics.Paint.Style.STROKE; strokeWidth = 2f
        })
    return BitmapDrawable(ctx.resources, bmp)
}

/**
 * 32×42 pin: a head of radius 13 centered at (16, 14), a triangle from (6, 18) down to the tip at
 * (16, 40), and a white inner dot of radius 6. The tip near the bottom edge matches the bottom
 * anchor.
 */
private fun createPinDrawable(ctx: Context, color: Int): BitmapDrawable {
    val w = 32; val h = 42
    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp); val cx = w / 2f; val r = 13f
    canvas.drawCircle(cx, r+1f, r,
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color; style = android.graphics.Paint.Style.FILL
        })
    canvas.drawPath(android.graphics.Path().apply {
        moveTo(cx-10f, r+5f); lineTo(cx, h-2f); lineTo(cx+10f, r+5f); close()
    }, android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color; style = android.graphics.Paint.Style.FILL
    })
    canvas.drawCircle(cx, r+1f, 6f,
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE; style = android.graphics.Paint.Style.FILL
        })
    return BitmapDrawable(ctx.resources, bmp)
}

/**
 * 56×32 bubble: a rounded rectangle inset by 2 pixels, filled by speed over a blue base, outlined
 * in white, with the number centered in bold white text on a baseline at 70% of the height (22.4).
 */
private fun createSpeedBubble(ctx: Context, speed: Int, maxSpeed: Float): BitmapDrawable {
    val text = "$speed"
    val w = 56; val h = 32; val radius = 8f
    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    canvas.drawRoundRect(
        2f, 2f, (w - 2).toFloat(), (h - 2).toFloat(), radius, radius,
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = speedToColor(speed.toFloat(), maxSpeed, Color.BLUE)
            style = android.graphics.Paint.Style.FILL
        }
    )
    canvas.drawRoundRect(
        2f, 2f, (w - 2).toFloat(), (h - 2).toFloat(), radius, radius,
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE; style = android.graphics.Paint.Style.STROKE; strokeWidth = 2f
        }
    )
    canvas.drawText(
        text, w / 2f, h * 0.7f,
        android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE; textSize = 20f; textAlign = android.graphics.Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD; setShadowLayer(2f, 1f, 1f, Color.BLACK)
        }
    )
    return BitmapDrawable(ctx.resources, bmp)
}

/**
 * Couleur selon la vitesse relative : de la couleur de base vers le jaune
 * jusqu'à mi-échelle, puis du jaune vers le rouge.
 */
private fun speedToColor(speed: Float, maxSpeed: Float, baseColor: Int): Int {
    // The ratio is clamped to 0..1, so speeds above maxSpeed are drawn red. Example with blue
    // (33,150,243) at 25 of 100: ratio 0.25 and t 0.5 give (144,175,121). Callers always pass a
    // maxSpeed of at least 1.
    val ratio = (speed / maxSpeed).coerceIn(0f, 1f)
    val r = Color.red(baseColor)
    val g = Color.green(baseColor)
    val b = Color.blue(baseColor)
    if (ratio < 0.5f) {
        val t = ratio / 0.5f
        return Color.rgb(
            ((255 - r) * t + r).toInt().coerceIn(0, 255),
            ((200 - g) * t + g).toInt().coerceIn(0, 255),
            ((1f - t) * b).toInt().coerceIn(0, 255),
        )
    }
    // From ratio 0.5 upward, green falls from 200 to 0: 0.5 gives (255,200,0), 0.75 gives
    // (255,100,0) and 1 gives (255,0,0). This matches the first branch's limit, so the gradient
    // has no jump.
    return Color.rgb(255, ((1f - (ratio - 0.5f) / 0.5f) * 200f).toInt(), 0)
}
