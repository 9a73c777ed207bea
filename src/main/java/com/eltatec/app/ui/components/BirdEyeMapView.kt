package com.eltatec.app.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.Telemetry
import java.io.File
import kotlinx.coroutines.delay
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay

private const val CAR_MARKER_ID = "bird_eye_car"

private const val DEST_MARKER_ID = "bird_eye_destination"

/**
 * Bird-eye map card backed by an OSMDroid [MapView] using [JylTileSource]. All touch
 * interaction is disabled so the card stays a non-interactive backdrop.
 *
 * @param zoomLevel Default zoom 9.5.
 * @param destinationLat Optional target latitude — when set alongside [destinationLon], adds a
 *   red pin-drop marker at the destination.
 * @param destinationLon Optional target longitude, paired with [destinationLat].
 */
@Composable
fun BirdEyeMapView(
    latitude: Double,
    longitude: Double,
    zoomLevel: Double = 9.5,
    destinationLat: Double? = null,
    destinationLon: Double? = null,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    val bg = MaterialTheme.colorScheme.background
    // Remembered with no keys, so one MapView lives for the whole composition; the zoom and dark
    // flag passed here only set its first state, and later changes go through the effects below.
    val mapView = remember {
        // Runs before the MapView is constructed so the user agent, cache directory and cache
        // limits are already in place when the view starts loading tiles.
        initOsmdroid(ctx)
        createBirdEyeMap(
            ctx,
            zoomLevel,
            bg.luminance() < 0.5f,
        )
    }

    // Flip the tile colour-filter when the theme toggles between light and dark.
    LaunchedEffect(bg.luminance() < 0.5f) {
        // Only the tile layer is filtered, so the car and destination icons keep their own
        // colours.
        mapView.overlayManager.tilesOverlay.setColorFilter(
            if (bg.luminance() < 0.5f) TilesOverlay.INVERT_COLORS else null,
        )
        mapView.invalidate()
    }

    // Apply zoom changes.
    LaunchedEffect(zoomLevel) {
        mapView.controller.setZoom(zoomLevel)
    }

    // Re-center whenever GPS updates.
    LaunchedEffect(latitude, longitude) {
        // Guard (0, 0) GPS fix (null island) — don't centre on an impossible location.
        if (latitude == 0.0 && longitude == 0.0) return@LaunchedEffect
        val geo = GeoPoint(latitude, longitude)
        // Also reapplies the current zoomLevel while it pans, over 300 ms.
        mapView.controller.animateTo(geo, zoomLevel, 300L)
        // Looking the marker up by id keeps a single car marker; a new one is added only on the
        // first valid fix.
        val existing = mapView.overlays
            .filterIsInstance<Marker>()
            .firstOrNull { it.id == CAR_MARKER_ID }
        if (existing != null) {
            existing.position = geo
        } else {
            val carMarker = Marker(mapView).apply {
                // Tagged with CAR_MARKER_ID so subsequent updates find it.
                id = CAR_MARKER_ID
                position = geo
                setAnchor(0.5f, 0.5f)
                icon = createCarIcon(ctx)
                infoWindow = null
            }
            mapView.overlays.add(carMarker)
        }
        mapView.invalidate()
    }

    // Destination pin — add/remove based on destinationLat/Lon.
    LaunchedEffect(destinationLat, destinationLon) {
        val existing = mapView.overlays
            .filterIsInstance<Marker>()
            .firstOrNull { it.id == DEST_MARKER_ID }
        // Both coordinates must be non-null. If either is null, any existing pin is removed.
        if (destinationLat != null && destinationLon != null) {
            val geo = GeoPoint(destinationLat, destinationLon)
            if (existing != null) {
                existing.position = geo
            } else {
                val destMarker = Marker(mapView).apply {
                    id = DEST_MARKER_ID
                    position = geo
                    setAnchor(0.5f, 1.0f) // anchor at pin tip (bottom of teardrop)
                    icon = createDestinationIcon(ctx)
                    infoWindow = null
                }
                mapView.overlays.add(destMarker)
            }
            mapView.invalidate()
        } else if (existing != null) {
            mapView.overlays.remove(existing)
            mapView.invalidate()
        }
    }

    // Release tile/overlay resources when this composable leaves the composition.
    DisposableEffect(Unit) {
        onDispose { mapView.onDetach() }
    }

    // Wall-clock timestamp of the first GPS fix (0 = none yet). Null-island is not a fix.
    var firstFixSeenAt by remember { mutableStateOf(0L) }

    LaunchedEffect(latitude, longitude) {
        // Set only once; later fixes never move the timestamp, so the 3 s window counts from the
        // first real fix.
        if ((latitude != 0.0 || longitude != 0.0) && firstFixSeenAt == 0L) {
            firstFixSeenAt = System.currentTimeMillis()
        }
    }

    // Timestamp refreshed 3 s after the first fix so the overlay disappears.
    val now = remember { mutableStateOf(System.currentTimeMillis()) }

    // Re-key when firstFixSeenAt updates so the disappear tick re-arms.
    LaunchedEffect(firstFixSeenAt) {
        if (firstFixSeenAt <= 0L) return@LaunchedEffect
        delay(3_000)
        // Writing this state forces a recomposition, so showPrewarmOverlay is evaluated again once
        // the 3 s have passed. Until then, now is older than firstFixSeenAt, so the difference is
        // negative and the overlay stays visible.
        now.value = System.currentTimeMillis()
    }

    // Show the overlay while there is no fix yet (null island) and for 3 s after the first fix.
    val isNullIsland = latitude == 0.0 && longitude == 0.0
    // If the position later returns to (0, 0), the overlay shows again, because isNullIsland is
    // checked on every recomposition.
    val showPrewarmOverlay = isNullIsland ||
        (firstFixSeenAt > 0L && now.value - firstFixSeenAt < 3_000)

    Box(modifier = modifier) {
        // The factory returns the remembered instance, so every effect above works on the view
        // that is actually displayed.
        AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxSize(),
        )
        // Translucent dark scrim with a loading spinner.
        if (showPrewarmOverlay) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color(0x66000000),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 4.dp,
                )
            }
        }
    }
}

private fun createBirdEyeMap(
    ctx: Context,
    zoomLevel: Double,
    darkMap: Boolean,
): MapView =
    MapView(ctx).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        setTileSource(JylTileSource.resolve())
        // Dark themes: invert the tile colours.
        if (darkMap) {
            overlayManager.tilesOverlay.setColorFilter(TilesOverlay.INVERT_COLORS)
        }
        setMultiTouchControls(false)
        // Consume every touch so drags and double-taps never pan or zoom the backdrop.
        setOnTouchListener { _, _ -> true }
        setHorizontalMapRepetitionEnabled(false)
        setVerticalMapRepetitionEnabled(false)
        setMapOrientation(0f)
        controller.setZoom(zoomLevel)
        zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        // Read only when the view is created; changing offline mode later does not affect this
        // MapView.
        setUseDataConnection(!AppSettings.offlineMode)
        // DPI-scaled tiles for the bird-eye preview.
        setTilesScaledToDpi(true)
    }

// Translucent blue halo + solid blue donut with a white outline.
private fun createCarIcon(ctx: Context): BitmapDrawable {
    val density = ctx.resources.displayMetrics.density
    // At density 2.0 this gives 40 px, with radius 20 and inner radius 12. The 4 px stroke is
    // centred on the inner edge, covering 10–14 px.
    val sizePx = (20f * density).toInt()
    val bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val cx = sizePx / 2f
    val cy = sizePx / 2f
    val radius = sizePx / 2f

    // 1. Translucent blue outer halo
    val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x402196F3 // ~25% alpha blue
        style = Paint.Style.FILL
    }
    canvas.drawCircle(cx, cy, radius, ringPaint)

    // 2. Solid blue inner disc
    val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 0xFF2196F3 is out of Int range, so it is a Long literal and needs toInt(). 0x402196F3
        // fits in an Int as it is.
        color = 0xFF2196F3.toInt()
        style = Paint.Style.FILL
    }
    val innerRadius = radius * 0.6f
    canvas.drawCircle(cx, cy, innerRadius, innerPaint)

    // 3. White outline around the inner disc
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = radius * 0.2f
    }
    canvas.drawCircle(cx, cy, innerRadius, strokePaint)

    return BitmapDrawable(ctx.resources, bmp)
}

// Red pin-drop for the bird-eye preview. 28dp wide × 36dp tall teardrop — anchored at the
// bottom tip so the marker's pin point sits exactly on the destination latitude/longitude.
private fun createDestinationIcon(ctx: Context): BitmapDrawable {
    val density = ctx.resources.displayMetrics.density
    // At density 2.0 the bitmap is 56×72 px, the radius is 23.52 and the circle centre sits at y =
    // 27.52. The tip reaches y = 68.
    val width = (28f * density).toInt()
    val height = (36f * density).toInt()
    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    val cx = width / 2f
    val radius = width * 0.42f

    // 1. Dark translucent shadow below
    val shadow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x66000000
        style = Paint.Style.FILL
    }
    // Drawn first so the red shapes paint over it.
    canvas.drawOval(
        cx - radius * 0.85f,
        radius * 0.5f + radius + density * 2f,
        cx + radius * 0.85f,
        radius * 0.85f + radius + density * 2f,
        shadow,
    )

    // 2. Red circle top
    val red = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFE53935.toInt()
        style = Paint.Style.FILL
    }
    canvas.drawCircle(cx, radius + density * 2f, radius, red)

    // 3. Red triangle bottom (tip extends to bottom of bitmap)
    val pin = Path().apply {
        moveTo(cx - radius * 0.7f, radius + density * 2f + radius * 0.45f)
        lineTo(cx, height - density * 2f)
        lineTo(cx + radius * 0.7f, radius + density * 2f + radius * 0.45f)
        close()
    }
    canvas.drawPath(pin, red)

    // 4. White center dot
    val white = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        style = Paint.Style.FILL
    }
    canvas.drawCircle(cx, radius + density * 2f, radius * 0.32f, white)

    return BitmapDrawable(ctx.resources, bmp)
}

private fun initOsmdroid(ctx: Context) {
    val config = Configuration.getInstance()
    // Stored preferences are loaded first; the values assigned after this line take precedence
    // over them.
    config.load(ctx, ctx.getSharedPreferences("osmdroid", Context.MODE_PRIVATE))
    config.userAgentValue = Telemetry.userAgent()
    val tileCacheDir = File(ctx.cacheDir, "osmdroid_tiles")
    if (!tileCacheDir.exists()) tileCacheDir.mkdirs()
    config.osmdroidTileCache = tileCacheDir
    // User-configurable cache cap; trim at 80% of the cap.
    val capMb = AppSettings.cacheSizeLimitMb
    // The L suffixes keep the arithmetic in Long. For capMb = 500, max = 524,288,000 bytes and
    // trim = 419,430,400 bytes.
    config.tileFileSystemCacheMaxBytes = capMb * 1024L * 1024L
    // Multiplying before dividing by 5 keeps the 80% exact for whole-megabyte caps.
    config.tileFileSystemCacheTrimBytes = capMb * 1024L * 1024L * 4L / 5L
    // 30-day expiration.
    config.expirationOverrideDuration = 86_400_000L * 30L
    // Serial tile downloads.
    config.tileDownloadThreads = 1.toShort()
}
