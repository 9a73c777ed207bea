package com.eltatec.app.data.osm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Locale
import org.json.JSONObject

/**
 * Builds OSM note text and the helpers to hand it off: clipboard copy and a
 * browser intent for openstreetmap.org/note/new at a given coordinate.
 */
object OsmIntent {

    // ── Note text builder ────────────────────────────────────────────────────

    /**
     * Hard limit on the generated OSM note text, footer included. The
     * "— EltaTec v…" footer is reserved before the body is fitted, so it is
     * never cut off.
     */
    private const val OSM_NOTE_MAX = 255

    /**
     * Build the pre-filled note text. The body is made of:
     *   1. The sentence built from [extraJson] for structured categories, if any.
     *   2. The trimmed [description], appended after a blank line when non-empty.
     *   3. When neither is present, a fixed line for [category].
     *
     * The body is truncated with '…' so body plus footer stays within 255 chars,
     * and gets a closing period when it doesn't already end in punctuation.
     */
    fun buildNoteText(
        category: String,
        description: String,
        appVersion: String,
        extraJson: String? = null
    ): String {
        // A null extraJson, an unknown category or unusable JSON all leave this null.
        val structuredLead = extraJson?.let { structuredSentence(category, it) }
        val clean = description.trim()
        val body = when {
            // Structured sentence leads, the description follows it.
            structuredLead != null -> buildString {
                append(structuredLead)
                if (clean.isNotEmpty()) append("\n\n").append(clean)
            }
            clean.isNotEmpty() -> buildString { append(clean) }
            else -> categoryDefaultLine(category)
        }
        val note = body

        // Reserve space for the footer before applying the 255-char budget.
        val footer = "\n\n— EltaTec v$appVersion"
        val budget = OSM_NOTE_MAX - footer.length
        // With a footer of 18 chars (version "1.2.3"), budget is 237, so a longer body becomes its
        // first 236 chars plus '…'. coerceAtLeast keeps take() from throwing on a negative count
        // when the footer alone fills the budget.
        val capped = if (note.length > budget) note.take((budget - 1).coerceAtLeast(0)) + '…' else note
        // End the body with punctuation when there is room for it.
        val tail = capped.lastOrNull()
        // '…' counts as punctuation so a truncated body never gets a period after the ellipsis.
        val needsPeriod = tail != null && tail !in listOf('.', '!', '?', '…')
        // The length check keeps the added period inside the budget, so body plus footer never
        // exceeds 255 through this step.
        val withPunct = if (needsPeriod && capped.length < budget) "$capped." else capped

        return "$withPunct$footer"
    }

    /**
     * Keys must match the category strings stored with reports. Any other value gets the generic
     * line.
     */
    private fun categoryDefaultLine(category: String): String = when (category) {
        "missing_road" ->
            "Possible missing road on OSM here — please survey and add."
        "wrong_turn_restriction" ->
            "Turn restriction at this junction may be incorrect — please verify."
        "dangerous_curve" ->
            "Possible dangerous curve reported here (hazard=curve)."
        "level_crossing" ->
            "Possible level crossing reported here. Please verify."
        "speed_camera" ->
            "Possible speed camera reported here. Please verify."
        "speed_change" ->
            "Possible incorrect speed limit reported here. Please verify maxspeed tag."
        "wrong_speed_limit" ->
            "Speed limit on this way may be incorrect — please verify maxspeed tag."
        "stop_sign" ->
            "Possible stop sign reported here."
        "school" ->
            "Possible school zone (amenity=school) reported here. Please verify."
        "services" ->
            "Possible motorway services reported here (highway=services)."
        "fuel_station" ->
            "Possible fuel station reported here (amenity=fuel)."
        "parking" ->
            "Possible parking reported here."
        "charging_station" ->
            "Possible EV charging station reported here (amenity=charging_station)."
        "toilets" ->
            "Possible public toilets reported here (amenity=toilets)."
        "wrong_direction" ->
            "Way direction (oneway) may be incorrect — please verify."
        "wrong_road_name" ->
            "Road name on this way may be incorrect — please verify name tag."
        else ->
            "EltaTec community report. Please verify on the ground."
    }

    /**
     * Build the per-category sentence from the structured JSON.
     * Returns null for other categories, when the JSON lacks the fields this
     * branch needs, or when it can't be parsed.
     */
    private fun structuredSentence(category: String, json: String): String? = runCatching {
        // Malformed JSON throws here; runCatching turns that into null, so the note falls back to
        // the description or the category default line.
        val obj = JSONObject(json)
        when (category) {
            "wrong_road_name" -> {
                val proposed = obj.optString("proposed", "").trim()
                // The labelled return makes the whole runCatching block yield null, not just this
                // branch.
                if (proposed.isEmpty()) return@runCatching null
                val current = obj.optString("current", "").trim()
                if (current.isNotEmpty()) {
                    "Road name mismatch. OSM has \"$current\", observed sign says \"$proposed\". Please verify."
                } else {
                    "Road has no name tag. Observed sign says \"$proposed\". Please add name=*."
                }
            }
            "wrong_speed_limit" -> {
                // optInt gives -1 when the key is missing or not numeric, so any non-positive
                // value counts as absent.
                val proposedKmh: Int = obj.optInt("proposed_kmh", -1)
                if (proposedKmh <= 0) return@runCatching null
                val currentKmh: Int = if (obj.has("current_kmh")) obj.optInt("current_kmh", -1) else -1
                // A missing or non-positive current_kmh selects the "not tagged" sentence.
                if (currentKmh > 0) {
                    "Speed limit mismatch. OSM tags maxspeed=$currentKmh, observed signpost shows $proposedKmh km/h. Please verify."
                } else {
                    "Speed limit not tagged on this way. Observed signpost shows $proposedKmh km/h. Please add maxspeed=$proposedKmh."
                }
            }
            "wrong_direction" -> {
                obj.optString("proposed_oneway", "")
                "Way direction appears reversed (current oneway tag may be wrong). Driver-observed direction does not match OSM. Please verify."
            }
            "missing_road" -> "Driver observed a road / path here that is not on OSM. Please survey and add."
            "wrong_turn_restriction" -> "Turn restriction at this junction appears incorrect (one of the allowed/forbidden turns does not match the on-the-ground signage). Please verify."
            else -> null
        }
    }.getOrNull()

    // ── Intent factories ─────────────────────────────────────────────────────

    /** Clipboard helper — stores the note text as plain text. */
    fun copyToClipboard(context: Context, text: String) {
        // Returns silently when the clipboard service is unavailable.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("EltaTec OSM note", text))
    }

    /** `https://www.openstreetmap.org/note/new#map=18/lat/lon` */
    fun newNoteUrl(lat: Double, lon: Double): String =
        "https://www.openstreetmap.org/note/new#map=18/" +
            "%.6f".format(Locale.US, lat) + "/" +
            "%.6f".format(Locale.US, lon)

    /** Browser-view intent that opens the OSM new-note page at the given coordinate. */
    fun viewIntent(lat: Double, lon: Double): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(newNoteUrl(lat, lon)))
}
