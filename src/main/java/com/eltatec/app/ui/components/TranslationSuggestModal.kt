/*
 * Shows a two-stage dialog where a tester finds a label of the active language by searching its
 * text, picks it, and posts a proposed replacement to the server. TranslationSuggestModal keeps
 * all state in remembered values and switches between SearchStage and FixStage through the string
 * `stage`, which is either "search" or "fix". Picking a result copies the key, the current value
 * and the French original, then moves to "fix". The send button runs submit in a coroutine and
 * records the outcome in `status` and `sent`. Once `sent` becomes true, an effect waits two
 * seconds and calls onDismiss.
 */
package com.eltatec.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltatec.app.data.AppSettings
import com.eltatec.app.data.JylApiClient
import com.eltatec.app.data.Telemetry
import com.eltatec.app.data.i18n.LABELS_BY_LANGUAGE
import com.eltatec.app.data.i18n.LABELS_FR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Modal « Suggérer une traduction » pour les testeurs.
 *
 * Parcours :
 *  1. Le testeur recherche un terme via un champ texte qui filtre
 *     dynamiquement les libellés de la langue active (on cherche
 *     dans les valeurs).
 *  2. Il sélectionne l'entrée à corriger.
 *  3. Le texte FR d'origine et la traduction actuelle sont affichés
 *     en lecture.
 *  4. Il écrit sa proposition de traduction. On envoie au serveur
 *     `submit_translation.php`.
 */
@Composable
fun TranslationSuggestModal(onDismiss: () -> Unit) {
    // Scope bound to this composable's lifetime, used only to run submit from the send button
    // without blocking the UI thread.
    val scope = rememberCoroutineScope()
    // Only the "fix" stage shows the send button and the back arrow; every other value renders the
    // search stage.
    var stage        by remember { mutableStateOf("search") }
    var query        by remember { mutableStateOf("") }
    var pickedKey    by remember { mutableStateOf("") }
    // Snapshots taken at pick time: FixStage shows them read-only and submit sends them as context
    // alongside the suggestion.
    var pickedCurrent    by remember { mutableStateOf("") }
    var pickedOriginalFr by remember { mutableStateOf("") }
    var suggested    by remember { mutableStateOf("") }
    var comment      by remember { mutableStateOf("") }
    // Null hides the status line in FixStage; otherwise it holds one of the localized sending,
    // success or failure messages.
    var status       by remember { mutableStateOf<String?>(null) }
    // While sending is true, dismissal is blocked, cancel is hidden and send is disabled; sent is
    // terminal and also triggers the auto-close effect.
    var sending      by remember { mutableStateOf(false) }
    var sent         by remember { mutableStateOf(false) }

    // Libellés de la langue active, LABELS_FR à défaut.
    val labels = remember { LABELS_BY_LANGUAGE[AppSettings.language] ?: LABELS_FR }
    // Recomputed through derivedStateOf whenever query changes; labels is remembered without a
    // key, so it stays fixed for the dialog's life even if the language changes meanwhile.
    val matches by remember(labels) {
        derivedStateOf {
            val q = query.trim()
            // Example: " ok " trims to "ok" (length 2) and is filtered, while "o" yields an empty
            // list; SearchStage uses the same two-character threshold to pick its hint, so both
            // must change together.
            if (q.length < 2) return@derivedStateOf emptyList()
            // Match dans la VALUE, les plus courtes d'abord. Limite à 8
            // résultats.
            labels.entries
                .filter { it.value.contains(q, ignoreCase = true) }
                .sortedBy { it.value.length }
                .take(8)
        }
    }

    // Because suggested is prefilled with the current value on pick, send is enabled right after
    // picking unless that value is blank after trimming.
    val canSend = !sending && !sent && pickedKey.isNotEmpty() && suggested.trim().isNotEmpty()

    // Back presses and outside taps are ignored while a request is in flight.
    AlertDialog(
        onDismissRequest = { if (!sending) onDismiss() },
        confirmButton = {
            if (stage == "fix") {
                // After success the text switches to the close label, but the button stays
                // disabled because canSend is false once sent; the dialog then closes through the
                // LaunchedEffect below.
                Button(
                    onClick = {
                        sending = true
                        status = AppSettings.label("translation_sending")
                        scope.launch {
                            // Suggestion and comment are trimmed here, so surrounding spaces typed
                            // in the fields are never sent.
                            val ok = submit(
                                keyName = pickedKey,
                                originalFr = pickedOriginalFr,
                                currentTranslation = pickedCurrent,
                                suggested = suggested.trim(),
                                comment = comment.trim()
                            )
                            // Reset on both outcomes, so after a failure the tester can press send
                            // again with the same inputs.
                            sending = false
                            if (ok) {
                                sent = true
                                status = AppSettings.label("translation_sent_ok")
                            } else {
                                status = AppSettings.label("translation_sent_fail")
                            }
                        }
                    },
                    enabled = canSend
                ) {
                    Text(
                        if (sent) AppSettings.label("info_close")
                        else AppSettings.label("translation_send")
                    )
                }
            }
        },
        dismissButton = {
            if (!sending) {
                // Hidden while sending, matching the guard in onDismissRequest.
                Button(onClick = onDismiss) {
                    Text(AppSettings.label("action_cancel"))
                }
            }
        },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Not shown after success, so the confirmation stays tied to the entry that was
                // actually sent.
                if (stage == "fix" && !sent) {
                    // Retour à la recherche : on oublie l'entrée choisie.
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                // Clearing the pick makes canSend false until another entry is
                                // chosen; query is kept, so the previous results reappear.
                                stage = "search"
                                pickedKey = ""
                                pickedCurrent = ""
                                pickedOriginalFr = ""
                                suggested = ""
                                comment = ""
                                status = null
                            }
                    )
                    Spacer(Modifier.size(8.dp))
                }
                // The "{lang}" placeholder is replaced with the enum name of the active language.
                Text(
                    AppSettings.label("translation_suggest_title")
                        .replace("{lang}", AppSettings.language.name)
                )
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 480.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                if (stage == "search") {
                    // Étape 1 — recherche du terme.
                    SearchStage(
                        query = query,
                        onQueryChange = { query = it.take(120) },
                        results = matches,
                        onPick = { k, value ->
                            pickedKey = k
                            // Valeur actuelle dans la langue active.
                            pickedCurrent = value
                            pickedOriginalFr = LABELS_FR[k] ?: ""
                            // Pré-remplir le champ suggestion avec la valeur
                            // actuelle (le testeur l'efface et écrit sa version).
                            suggested = value
                            stage = "fix"
                        }
                    )
                } else {
                    FixStage(
                        key = pickedKey,
                        originalFr = pickedOriginalFr,
                        current = pickedCurrent,
                        suggested = suggested,
                        onSuggestedChange = { suggested = it.take(500) },
                        comment = comment,
                        onCommentChange = { comment = it.take(500) },
                        status = status
                    )
                }
            }
        }
    )

    // Délai avant fermeture automatique post-envoi : on laisse le
    // testeur lire le message de confirmation pendant 2 s puis la
    // modal se ferme seule.
    LaunchedEffect(sent) {
        // The effect restarts whenever sent changes and does nothing for false; if the dialog
        // leaves composition during the delay, the coroutine is cancelled and onDismiss is not
        // called from here.
        if (sent) {
            delay(2000)
            onDismiss()
        }
    }
}

/**
 * Stateless view of the chosen entry: read-only context fields appear only when non-empty, the two
 * editable fields report changes upward, and the key is printed in faint small text for reference.
 */
@Composable
private fun FixStage(
    key: String,
    originalFr: String,
    current: String,
    suggested: String,
    onSuggestedChange: (String) -> Unit,
    comment: String,
    onCommentChange: (String) -> Unit,
    status: String?
) {
    // Rappel de l'entrée choisie + champs suggestion et commentaire.
    if (originalFr.isNotEmpty()) {
        ReadOnlyField(
            label = AppSettings.label("translation_field_original_fr"),
            value = originalFr
        )
        Spacer(Modifier.height(8.dp))
    }
    if (current.isNotEmpty()) {
        ReadOnlyField(
            label = AppSettings.label("translation_field_current"),
            value = current
        )
        Spacer(Modifier.height(8.dp))
    }
    OutlinedTextField(
        value = suggested,
        onValueChange = onSuggestedChange,
        label = { Text(AppSettings.label("translation_field_suggested")) },
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(Modifier.height(8.dp))
    OutlinedTextField(
        value = comment,
        onValueChange = onCommentChange,
        label = { Text(AppSettings.label("translation_field_comment")) },
        modifier = Modifier.fillMaxWidth()
    )
    // The status line takes space only when a message exists.
    if (status != null) {
        Spacer(Modifier.height(12.dp))
        Text(status, style = MaterialTheme.typography.bodySmall)
    }
    Spacer(Modifier.height(10.dp))
    Text(
        "key: $key",
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
        fontSize = 10.sp
    )
}

/**
 * Renders an uppercased small caption above the value inside a rounded, tinted box; the value is
 * plain Text and cannot be edited.
 */
@Composable
private fun ReadOnlyField(label: String, value: String) {
    Column {
        Text(label.uppercase(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(2.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f))
                .padding(8.dp)
        ) {
            Text(value,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp)
        }
    }
}

/**
 * Stateless: the caller supplies the query and the filtered results, and a tap on a row hands the
 * entry's key and value back through onPick.
 */
@Composable
private fun SearchStage(
    query: String,
    onQueryChange: (String) -> Unit,
    results: List<Map.Entry<String, String>>,
    onPick: (String, String) -> Unit
) {
    Text(
        AppSettings.label("translation_search_intro"),
        style = MaterialTheme.typography.bodySmall
    )
    Spacer(Modifier.height(12.dp))
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        label = { Text(AppSettings.label("translation_search_label")) },
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(Modifier.height(12.dp))
    // Checked before emptiness, so a short query shows the hint rather than the no-match message,
    // even though results are also empty.
    if (query.trim().length < 2) {
        Text(
            AppSettings.label("translation_search_hint_short"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    } else if (results.isEmpty()) {
        Text(
            AppSettings.label("translation_search_no_match"),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    } else {
        Text(
            AppSettings.label("translation_search_results"),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(6.dp))
        // The first padding sits outside the clip and click area to space rows apart; the second
        // pads the content inside the tappable box.
        results.forEach { entry ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f))
                    .clickable { onPick(entry.key, entry.value) }
                    .padding(10.dp)
            ) {
                Column {
                    Text(entry.value,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium)
                    // Si le texte FR d'origine diffère de la valeur
                    // affichée, on l'affiche en dessous pour le contexte.
                    val fr = LABELS_FR[entry.key]
                    // Example: when the searched labels are LABELS_FR itself, each value equals
                    // its French text, so this second line never appears.
                    if (fr != null && fr != entry.value) {
                        Spacer(Modifier.height(2.dp))
                        Text("\uD83C\uDDEB\uD83C\uDDF7 $fr",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 11.sp)
                    }
                }
            }
        }
    }
}

/**
 * POST sur `submit_translation.php`, à côté de l'API péage.
 * Renvoie `true` si le serveur répond `"status":"ok"`.
 */
private suspend fun submit(
    keyName: String,
    originalFr: String,
    currentTranslation: String,
    suggested: String,
    comment: String
): Boolean {
    val peageUrl = "https://www.traffic-api.example/EltaTec/api/get_peage.php"
    if (peageUrl.isBlank()) return false
    // Takes everything before "/get_peage.php", strips trailing slashes and appends the new script
    // name, so ".../api/get_peage.php" becomes ".../api/submit_translation.php" in the same
    // directory.
    val url  = peageUrl.substringBefore("/get_peage.php").trimEnd('/') + "/submit_translation.php"
    // Lang, KeyName, SuggestedTranslation and AppVersion are always sent; the other fields are
    // added only when non-blank, and DeviceId only when telemetry is enabled.
    val body = buildMap {
        put("Lang", AppSettings.language.name)
        put("KeyName", keyName)
        if (originalFr.isNotBlank()) put("OriginalFr", originalFr)
        if (currentTranslation.isNotBlank()) put("CurrentTranslation", currentTranslation)
        put("SuggestedTranslation", suggested)
        if (comment.isNotBlank()) put("Comment", comment)
        put("AppVersion", "2.7.0")
        if (Telemetry.enabled) put("DeviceId", Telemetry.deviceId())
    }
    val resp = JylApiClient.postForm(url, body)
    // A null response counts as failure; success is an exact text match, not a JSON parse, so the
    // pair must appear with no whitespace around the colon.
    return resp != null && resp.contains("\"status\":\"ok\"")
}
