/*
 * Turns a mode name plus a free prompt into a short reply from one of two remote chat services,
 * and in most failure cases returns null instead of throwing. ask checks the settings flag, the
 * prompt, the stored keys and the network, fills the language into the mode's system prompt, then
 * tries an ordered list of providers. It stops at the first non-blank answer and records that
 * call. callGemini and callMistral each POST a JSON body through endpoint and take the text of the
 * first candidate or choice. testProvider reuses the same two calls with a fixed one-word prompt
 * to check a stored key.
 */
package com.eltatec.app.data.ai

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.eltatec.app.data.AppSettings
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gestionnaire unique des appels IA du copilote EltaTec.
 *
 * Provider strategy : provider préféré de l'user, sinon Mistral si sa clé
 * est dispo, sinon Gemini ; l'autre provider sert de fallback. Les clés
 * sont lues via [AiKeyStore]. L'appelant suspend demande un "mode"
 * (drive_status / trip_analysis / osm_note_polish / toll_brief / free …)
 * plus un prompt libre.
 *
 * **Aucune dépendance tierce** : HttpURLConnection vanille + org.json.
 *
 * **Offline-aware** : check ConnectivityManager.activeNetwork avant tout
 * appel réseau. Sans réseau, retourne null immédiatement.
 */
object AiAssistant {

    private const val TAG = "AiAssistant"

    /** Mode d'utilisation — détermine le system prompt. */
    const val MODE_DRIVE_STATUS: String = "drive_status"
    const val MODE_TRIP_ANALYSIS: String = "trip_analysis"
    const val MODE_OSM_NOTE_POLISH: String = "osm_note_polish"
    const val MODE_TOLL_BRIEF: String = "toll_brief"
    const val MODE_FUEL_ADVICE: String = "fuel_advice"
    const val MODE_SPORT_COACH: String = "sport_coach"
    /** Synthèse vocale des prochains événements sur la route. */
    const val MODE_PREDICTION_BRIEF: String = "prediction_brief"
    /** Alerte vocale si changement météo important sur la route. */
    const val MODE_WEATHER_BRIEF: String = "weather_brief"
    /** Suggestion vocale d'une aire de pause au conducteur fatigué. */
    const val MODE_PAUSE_SUGGEST: String = "pause_suggest"
    /**
     * Besides being selectable, this mode's prompt is what ask uses for any mode string missing
     * from SYSTEM_PROMPTS.
     */
    const val MODE_FREE: String = "free"

    /**
     * Each prompt carries a {LANG} placeholder that ask replaces. When the weather prompt's model
     * returns empty text, ask treats it as a failure: it tries the other provider and, if that one
     * is also empty, returns null. Callers therefore get null both for "nothing changed" and for
     * real errors.
     */
    private val SYSTEM_PROMPTS = mapOf(
        MODE_DRIVE_STATUS to (
            "Tu es un copilote vocal d'aide à la conduite. " +
            "L'utilisateur roule. Réponds en {LANG}, UNE seule phrase " +
            "de 25 mots maximum, naturelle à l'oreille (sera lue par un TTS). " +
            "Pas de markdown, pas de retour ligne, pas de salutation. " +
            "Synthétise les faits fournis (vitesse, ETA, météo, prochain " +
            "événement) en un message UTILE au conducteur."
        ),
        MODE_TRIP_ANALYSIS to (
            "Tu es un coach éco-conduite. À partir des stats fournies " +
            "(distance, durée, vitesse moyenne / max, dépassements de limite, " +
            "freinages forts, accélérations brusques), écris un bilan en " +
            "{LANG} : (1) un score 0-10 sur l'éco-conduite, (2) deux conseils " +
            "concrets et actionnables, courts (1 phrase chacun). " +
            "Pas de markdown. Format : « Score : 7/10. Conseil 1 : ... Conseil 2 : ... »"
        ),
        MODE_OSM_NOTE_POLISH to (
            "Tu es un assistant d'édition de notes OpenStreetMap. " +
            "Le mappeur qui lira la note doit pouvoir agir sans contexte. " +
            "Réponds en {LANG}, 2 phrases courtes maximum (180 caractères " +
            "total max), factuelles, sans emoji. Conserve toute donnée " +
            "numérique (limites, noms de rue, sens)."
        ),
        MODE_TOLL_BRIEF to (
            "Tu donnes une info brève sur un péage à venir. " +
            "Réponds en {LANG}, une phrase TTS-friendly (20 mots max). " +
            "Mentionne tarif estimé et voie conseillée si fournis. " +
            "Pas de markdown."
        ),
        MODE_FUEL_ADVICE to (
            "Tu conseilles le conducteur sur où faire le plein. " +
            "À partir de l'autonomie restante, des stations disponibles " +
            "avec leur distance + prix, recommande UNE station avec UNE " +
            "raison. Réponds en {LANG}, 25 mots max. Pas de markdown."
        ),
        MODE_PAUSE_SUGGEST to (
            "Tu suggères une pause au conducteur fatigué (2 h+ de conduite). " +
            "À partir des aires proches, recommande UNE aire avec UNE raison " +
            "(restaurant, café, calme). Réponds en {LANG}, 20 mots max. " +
            "Pas de markdown."
        ),
        MODE_SPORT_COACH to (
            "Tu es un coach sportif vocal (vélo / course / rando). " +
            "À partir des stats fournies (allure / vitesse, durée, distance, " +
            "dénivelé, segment en cours, comparaison à l'effort passé), " +
            "donne UN message motivationnel ET tactique, en {LANG}, " +
            "20 mots maximum, ton bienveillant et concret. Pas de markdown, " +
            "sera lu par un TTS. Évite « tu peux le faire » générique — " +
            "sois précis sur le sportif."
        ),
        MODE_PREDICTION_BRIEF to (
            "Tu synthétises les prochains événements sur la route (radars, " +
            "écoles, péages, sorties, météo) pour un conducteur. " +
            "Réponds en {LANG}, UNE phrase de 30 mots max, TTS-friendly. " +
            "Mentionne les 2-3 événements les plus pertinents avec leur " +
            "distance. Pas de markdown. Ne JAMAIS inventer un événement " +
            "absent des données fournies."
        ),
        MODE_WEATHER_BRIEF to (
            "Tu avertis le conducteur d'un changement météo important " +
            "sur sa route. À partir des conditions actuelles, prévues " +
            "dans 30 min, et à destination (si fournie), écris UNE " +
            "phrase en {LANG}, 25 mots max, TTS-friendly, qui dit : " +
            "(1) ce qui change, (2) la conduite à adapter (ralentir, " +
            "allumer les feux, éviter les nids-de-poule, vigilance " +
            "verglas, etc.). Ton calme et factuel, pas alarmiste. " +
            "Pas de markdown. Si rien ne change, retourne un texte vide."
        ),
        MODE_FREE to (
            "Tu réponds en {LANG}, une phrase courte (50 mots max), " +
            "sans markdown, sans salutation."
        )
    )

    /** Résultat structuré. */
    data class Reply(val text: String, val provider: String)

    /**
     * Appelle l'IA avec le mode + prompt donné. Retourne `null` si
     * rien n'est configuré, hors ligne, ou toutes erreurs. Tombe sur
     * l'autre provider si le premier échoue.
     */
    suspend fun ask(
        context: Context,
        mode: String,
        prompt: String,
        lang: String = AppSettings.language.name.lowercase()
    ): Reply? = withContext(Dispatchers.IO) {
        // Both cheap guards run before any key or network lookup, so a disabled feature or blank
        // prompt never touches storage or the network.
        if (!AppSettings.aiAssistantEnabled) return@withContext null
        if (prompt.isBlank()) return@withContext null
        val mistralKey = AiKeyStore.INSTANCE.getMistralKey(context)
        val geminiKey = AiKeyStore.INSTANCE.getGeminiKey(context)
        // Only both keys missing stops here; one key is enough because the loop below skips the
        // provider that has none.
        if (mistralKey.isEmpty() && geminiKey.isEmpty()) return@withContext null
        // Skip si pas de réseau : on retourne null sans tenter d'appel.
        if (!isNetworkAvailable(context)) {
            // Logged at debug level only, so an offline skip leaves no warning trace, unlike
            // provider failures.
            Log.d(TAG, "ai $mode skipped — no network")
            return@withContext null
        }

        // Only an exact two-character code is kept: "en" stays "en", while "english" or "" becomes
        // "fr". The default comes from the lowercased enum name, so it passes only when that name
        // has two letters.
        val system = (SYSTEM_PROMPTS[mode] ?: SYSTEM_PROMPTS.getValue(MODE_FREE))
            .replace("{LANG}", if (lang.length == 2) lang else "fr")

        // Provider préféré de l'user, sinon Mistral si dispo, sinon Gemini.
        val pref = AiKeyStore.INSTANCE.getPreferredProvider(context)
        // Both providers are always listed, so the second acts as fallback. Example: no stored
        // preference, empty Mistral key and a Gemini key gives gemini then mistral, and mistral is
        // then skipped at the key check. Any preference other than the two names falls through to
        // the key test.
        val providers = when {
            pref == "mistral" -> listOf("mistral", "gemini")
            pref == "gemini" -> listOf("gemini", "mistral")
            mistralKey.isNotEmpty() -> listOf("mistral", "gemini")
            else -> listOf("gemini", "mistral")
        }
        for (provider in providers) {
            val key = when (provider) {
                "mistral" -> mistralKey
                "gemini" -> geminiKey
                else -> ""
            }
            // A missing key is a silent skip, not a failure, so it produces no warning log.
            if (key.isEmpty()) continue
            // runCatching autour de chaque provider call : une exception
            // réseau / parse ne court-circuite pas le fallback
            // (ex. Mistral throw → on tente Gemini).
            val reply = runCatching {
                when (provider) {
                    "mistral" -> callMistral(key, system, prompt)
                    "gemini" -> callGemini(key, system, prompt)
                    else -> null
                }
            }.onFailure { e ->
                Log.w(TAG, "$provider call threw : ${e.message}")
            }.getOrNull()
            // A null result covers HTTP errors, missing JSON fields, blank text and thrown
            // exceptions; all of them move on to the next provider.
            if (!reply.isNullOrBlank()) {
                Log.i(TAG, "ai $provider OK mode=$mode chars=${reply.length}")
                // Recording usage is wrapped so that a storage failure cannot discard a reply
                // already obtained. Note the logged length is taken before the trim below.
                runCatching { AiUsageStore.recordCall(context, provider) }
                return@withContext Reply(reply.trim(), provider)
            }
        }
        // Reached when every listed provider lacked a key or gave no usable text.
        Log.w(TAG, "all AI providers failed for mode=$mode")
        null
    }

    /**
     * Vérifier que la clé marche. Retourne true si SUCCESS.
     */
    suspend fun testProvider(context: Context, provider: String): Boolean = withContext(Dispatchers.IO) {
        // An unknown provider name returns false before any key is read.
        val key = when (provider) {
            "mistral" -> AiKeyStore.INSTANCE.getMistralKey(context)
            "gemini" -> AiKeyStore.INSTANCE.getGeminiKey(context)
            else -> return@withContext false
        }
        // Unlike ask, this path checks neither the settings flag nor the network, and records no
        // usage.
        if (key.isEmpty()) return@withContext false
        // Exceptions are swallowed without logging here, so a failed test only shows the HTTP
        // warning, if one was logged.
        val r = runCatching {
            when (provider) {
                "mistral" -> callMistral(key, "Tu réponds en un seul mot.", "Dis OK.")
                "gemini" -> callGemini(key, "Tu réponds en un seul mot.", "Dis OK.")
                else -> null
            }
        }.getOrNull()
        // Any non-blank answer counts as success; the text does not have to be "OK".
        !r.isNullOrBlank()
    }

    // ---------------------------------------------------------------------
    // Check réseau minimal : réseau actif avec Internet validé.
    // ---------------------------------------------------------------------

    @Suppress("CyclomaticComplexMethod")
    private fun isNetworkAvailable(context: Context): Boolean {
        // False when the service is absent, no network is active, it has no capabilities, or a
        // lookup throws.
        return runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager ?: return@runCatching false
            val active = cm.activeNetwork ?: return@runCatching false
            val caps = cm.getNetworkCapabilities(active) ?: return@runCatching false
            // Both capabilities are required: a connected network that Android has not validated,
            // such as one behind a captive portal, counts as offline.
            caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }.getOrDefault(false)
    }

    // ---------------------------------------------------------------------
    // Providers HTTP (HttpURLConnection, JSONObject -> parsing manuel)
    // ---------------------------------------------------------------------

    /**
     * [url] on the host that the system property `eltatec.ai` names when it is set (e.g.
     * `http://127.0.0.1:8080`, the providers' stand-in), else [url] itself.
     */
    private fun endpoint(url: String): URL =
        URL(System.getProperty("eltatec.ai")?.trimEnd('/')?.plus(URL(url).file) ?: url)

    /**
     * Sends the system prompt as systemInstruction and the user prompt as one user turn, and
     * returns the text of the first part of the first candidate. A non-JSON success body throws
     * from JSONObject, and the caller's runCatching catches it.
     */
    private fun callGemini(key: String, system: String, prompt: String): String? {
        // La clé Gemini est passée en query param `?key=...`.
        val url = "https://generativelanguage.googleapis.com/v1beta/models/" +
            "gemini-2.5-flash:generateContent?key=$key"
        // endpoint keeps the path and query, key included, and may swap only the scheme and host.
        val conn = endpoint(url).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        // Values are milliseconds: 6 s to connect and 15 s per read, so one slow provider delays
        // the fallback by about that long.
        conn.connectTimeout = 6000
        conn.readTimeout = 15000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("User-Agent", "EltaTec/2.7.0")
        try {
            val body = JSONObject().apply {
                put("systemInstruction", JSONObject().apply {
                    put("parts", JSONArray().put(JSONObject().put("text", system)))
                })
                put("contents", JSONArray().put(JSONObject().apply {
                    put("role", "user")
                    put("parts", JSONArray().put(JSONObject().put("text", prompt)))
                }))
                put("generationConfig", JSONObject().apply {
                    // The output cap and the low temperature are the same for both providers.
                    put("maxOutputTokens", 300)
                    put("temperature", 0.4)
                })
            }.toString()
            // use{} ferme l'OutputStream même si l'écriture throw.
            conn.outputStream.use { os ->
                os.write(body.toByteArray(Charsets.UTF_8))
            }
            // Reading responseCode sends the request; the body written above is already flushed
            // and closed by use.
            val code = conn.responseCode
            // errorStream can be null on an error status, which orEmpty turns into an empty string
            // for the log.
            val raw = (if (code in 200..299) conn.inputStream else conn.errorStream)
                ?.let { stream -> BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() } }
                .orEmpty()
            if (code !in 200..299) {
                // Only the first 180 characters of the error body are logged.
                Log.w(TAG, "gemini HTTP $code body=${raw.take(180)}")
                return null
            }
            val json = JSONObject(raw)
            val candidates = json.optJSONArray("candidates") ?: return null
            val first = candidates.optJSONObject(0) ?: return null
            val parts = first.optJSONObject("content")?.optJSONArray("parts") ?: return null
            // Only the first part is read; text split over several parts would be cut at the
            // first.
            val text = parts.optJSONObject(0)?.optString("text", "")
            return if (text.isNullOrBlank()) null else text
        } finally {
            // In finally, so the connection is released on early returns and on exceptions alike.
            conn.disconnect()
        }
    }

    /**
     * Same flow as callGemini, but the key travels in a Bearer header and the prompts are two chat
     * messages. The answer comes from choices[0].message.content.
     */
    private fun callMistral(key: String, system: String, prompt: String): String? {
        val url = "https://api.mistral.ai/v1/chat/completions"
        val conn = endpoint(url).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 6000
        conn.readTimeout = 15000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Authorization", "Bearer $key")
        conn.setRequestProperty("User-Agent", "EltaTec/2.7.0")
        try {
            val body = JSONObject().apply {
                put("model", "mistral-small-latest")
                put("messages", JSONArray().apply {
                    put(JSONObject().apply { put("role", "system"); put("content", system) })
                    put(JSONObject().apply { put("role", "user"); put("content", prompt) })
                })
                // Mistral names the output cap max_tokens at the top level, not inside a config
                // object.
                put("max_tokens", 300)
                put("temperature", 0.4)
            }.toString()
            // use{} ferme l'OutputStream même si l'écriture throw.
            conn.outputStream.use { os ->
                os.write(body.toByteArray(Charsets.UTF_8))
            }
            val code = conn.responseCode
            val raw = (if (code in 200..299) conn.inputStream else conn.errorStream)
                ?.let { stream -> BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() } }
                .orEmpty()
            if (code !in 200..299) {
                Log.w(TAG, "mistral HTTP $code body=${raw.take(180)}")
                return null
            }
            val json = JSONObject(raw)
            // A missing array or first element returns null, which makes ask fall back to the
            // other provider.
            val choices = json.optJSONArray("choices") ?: return null
            val first = choices.optJSONObject(0) ?: return null
            val text = first.optJSONObject("message")?.optString("content", "")
            return if (text.isNullOrBlank()) null else text
        } finally {
            conn.disconnect()
        }
    }
}
