package com.eltatec.app.data

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * HTTP client for the app's own backend (the `.php` endpoints under `…/EltaTec/api/`).
 *
 * Every request first waits for a [JylApiRateLimiter] slot. Failures never throw: a
 * request that gets no 2xx answer returns null (or a [Response] without body).
 *
 * The system property `eltatec.backend` (e.g. `http://127.0.0.1:8080`), when set,
 * replaces the scheme, host and port of every URL, so that the app talks to a backend
 * on this machine.
 */
object JylApiClient {

    private const val TAG = "JylApiClient"
    private const val TIMEOUT_MS = 15_000
    private const val MAX_ATTEMPTS = 3
    private const val RETRY_BASE_MS = 1_000L

    /** [body] is set only for a 2xx answer; [httpCode] is -1 when no answer came at all. */
    data class Response(val httpCode: Int, val body: String?)

    suspend fun get(url: String): String? = request("GET", url, null, TIMEOUT_MS).body

    suspend fun postForm(url: String, form: Map<String, String>): String? =
        postFormDetailed(url, form).body

    suspend fun postFormDetailed(url: String, form: Map<String, String>): Response =
        request("POST", url, form, TIMEOUT_MS)

    /**
     * Up to [MAX_ATTEMPTS] tries, 1 s then 2 s apart. Only a missing answer, a 429 or a
     * 5xx is retried; any other code is final.
     */
    suspend fun postFormWithRetry(
        url: String,
        form: Map<String, String>,
        timeoutMs: Int = TIMEOUT_MS,
    ): String? {
        var attempt = 0
        while (true) {
            val res = request("POST", url, form, timeoutMs)
            if (res.body != null) return res.body
            val retryable = res.httpCode == -1 || res.httpCode == 429 || res.httpCode >= 500
            if (!retryable || ++attempt >= MAX_ATTEMPTS) return null
            delay(RETRY_BASE_MS shl (attempt - 1))
        }
    }

    private suspend fun request(
        method: String,
        url: String,
        form: Map<String, String>?,
        timeoutMs: Int,
    ): Response = withContext(Dispatchers.IO) {
        JylApiRateLimiter.awaitSlot()
        val target = rebase(url)
        try {
            val conn = URL(target).openConnection() as HttpURLConnection
            try {
                conn.requestMethod = method
                conn.connectTimeout = timeoutMs
                conn.readTimeout = timeoutMs
                conn.setRequestProperty("User-Agent", Telemetry.userAgent())
                if (form != null) {
                    val payload = form.entries.joinToString("&") {
                        URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                    }.toByteArray()
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    conn.outputStream.use { it.write(payload) }
                }
                val code = conn.responseCode
                if (code !in 200..299) {
                    Log.w(TAG, "$method $target → HTTP $code")
                    return@withContext Response(code, null)
                }
                Response(code, conn.inputStream.bufferedReader().use { it.readText() })
            } finally {
                conn.disconnect()
            }
        } catch (t: Throwable) {
            Log.w(TAG, "$method $target failed: ${t.javaClass.simpleName}: ${t.message}")
            Response(-1, null)
        }
    }

    internal fun rebase(url: String): String {
        val base = System.getProperty("eltatec.backend")?.trimEnd('/')
        if (base.isNullOrBlank()) return url
        val u = URL(url)
        return base + u.file
    }
}
