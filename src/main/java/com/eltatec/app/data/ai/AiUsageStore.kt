package com.eltatec.app.data.ai

import android.content.Context
import android.content.SharedPreferences

import java.util.Calendar
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Compteurs locaux d'appels IA par fournisseur : compteur du jour, compteur du
 * mois et historique quotidien (pour le sparkline de l'écran Settings).
 */
object AiUsageStore {

    private const val PREF_NAME = "ai_usage"
    private const val HISTORY_CAP = 60   // jours conservés par provider

    private fun keyDayFp(providerLabel: String): String = providerLabel + "_day_fp"

    private fun keyHistory(providerLabel: String): String = providerLabel + "_daily_history"

    private fun keyMonth(providerLabel: String): String = providerLabel + "_month_count"

    private fun keyMonthFp(providerLabel: String): String = providerLabel + "_month_fp"

    private fun keyToday(providerLabel: String): String = providerLabel + "_today_count"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** Plafond quotidien connu du fournisseur, null si inconnu. */
    fun dailyCeiling(providerLabel: String): Int? = when (providerLabel) {
        "gemini" -> 1500
        "mistral" -> null
        else -> null
    }

    /**
     * Renvoie les N derniers jours de l'historique comme un tableau d'entiers
     * aligné par jour (le plus ancien en premier, 0 pour un jour sans appel).
     */
    fun dailyHistory(context: Context, providerLabel: String, days: Int = 30): IntArray {
        val prefs = prefs(context)
        // Unreadable stored JSON yields an all-zero history instead of an exception.
        val history = runCatching { JSONArray(prefs.getString(keyHistory(providerLabel), "[]") ?: "[]") }
            .getOrElse { return IntArray(days) }
        val byDay = HashMap<Int, Int>(history.length())
        for (i in 0 until history.length()) {
            val entry = history.optJSONObject(i) ?: continue
            // Entries without a day go under -1, which no computed key matches. A repeated day
            // keeps the later value.
            byDay[entry.optInt("day", -1)] = entry.optInt("n", 0)
        }
        val result = IntArray(days)
        val cal = Calendar.getInstance(TimeZone.getDefault())
        // Start days - 1 days back so the last slot is today. For example, days = 30 covers today
        // and the 29 previous days.
        cal.add(Calendar.DAY_OF_YEAR, -(days - 1))
        for (i in 0 until days) {
            // Clé du jour : année * 1000 + jour de l'année
            val day = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
            result[i] = byDay[day] ?: 0
            cal.add(Calendar.DAY_OF_YEAR, 1)
        }
        return result
    }

    /** Somme des compteurs du mois courant de tous les fournisseurs. */
    fun lifetimeTotal(context: Context): Int {
        prefs(context)
        val mistral = monthCount(context, "mistral")
        return monthCount(context, "gemini") + mistral
    }

    /** Compteur du mois courant (heure locale). */
    fun monthCount(context: Context, providerLabel: String): Int {
        val prefs = prefs(context)
        val cal = Calendar.getInstance(TimeZone.getDefault())
        val monthFp = cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.MONTH)
        // A stale month fingerprint reads as 0 without clearing the stored value.
        if (prefs.getInt(keyMonthFp(providerLabel), -1) == monthFp) {
            return prefs.getInt(keyMonth(providerLabel), 0)
        }
        return 0
    }

    /** Enregistre un appel : incrémente jour, mois et l'entrée du jour dans l'historique. */
    @Throws(JSONException::class)
    fun recordCall(context: Context, providerLabel: String) {
        val prefs = prefs(context)
        val cal = Calendar.getInstance(TimeZone.getDefault())
        // Day key is year * 1000 + day of year, for example day 45 gives year * 1000 + 45. Day of
        // year never exceeds 366, so keys of different years never collide.
        val dayFp = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
        // Calendar.MONTH starts at 0, so January is stored as year * 100 + 0.
        val monthFp = cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.MONTH)
        val storedDayFp = prefs.getInt(keyDayFp(providerLabel), -1)
        val storedMonthFp = prefs.getInt(keyMonthFp(providerLabel), -1)
        // Counters reset lazily. A stored fingerprint from an earlier day or month means the
        // stored count is stale and counting restarts from 0.
        val today = if (storedDayFp == dayFp) prefs.getInt(keyToday(providerLabel), 0) else 0
        val month = if (storedMonthFp == monthFp) prefs.getInt(keyMonth(providerLabel), 0) else 0
        var history = runCatching { JSONArray(prefs.getString(keyHistory(providerLabel), "[]") ?: "[]") }
            .getOrElse { JSONArray() }
        // Entries are only ever appended in date order, so today's entry, if present, is the last
        // one.
        val last = if (history.length() > 0) history.optJSONObject(history.length() - 1) else null
        if (last != null && last.optInt("day", -1) == dayFp) {
            last.put("n", last.optInt("n", 0) + 1)
        } else {
            history.put(JSONObject().put("day", dayFp).put("n", 1))
        }
        // Keep the newest HISTORY_CAP entries, dropping the oldest from the front.
        if (history.length() > HISTORY_CAP) {
            val trimmed = JSONArray()
            for (i in history.length() - HISTORY_CAP until history.length()) {
                trimmed.put(history.getJSONObject(i))
            }
            history = trimmed
        }
        // Fingerprints and counts are written in one editor so they stay paired. apply() persists
        // them asynchronously.
        prefs.edit()
            .putInt(keyDayFp(providerLabel), dayFp)
            .putInt(keyMonthFp(providerLabel), monthFp)
            .putInt(keyToday(providerLabel), today + 1)
            .putInt(keyMonth(providerLabel), month + 1)
            .putString(keyHistory(providerLabel), history.toString())
            .apply()
    }

    /** Compteur journalier du jour courant (heure locale). */
    fun todayCount(context: Context, providerLabel: String): Int {
        val prefs = prefs(context)
        val cal = Calendar.getInstance(TimeZone.getDefault())
        val dayFp = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
        if (prefs.getInt(keyDayFp(providerLabel), -1) == dayFp) {
            return prefs.getInt(keyToday(providerLabel), 0)
        }
        return 0
    }

    /** Remet à zéro tous les compteurs locaux (sans toucher à la conso réelle). */
    fun wipeAll(context: Context) {
        // Clears every provider's keys, since all of them share this one file.
        prefs(context).edit().clear().apply()
    }
}
