/*
 * Uploads one tile's JSON body to a proxy over HTTP POST, after waiting for a bulk slot from
 * JylApiRateLimiter. Only that wait makes the function suspend; the HTTP exchange itself blocks
 * the calling thread. No error reaches the caller: non-2xx codes and thrown exceptions are logged
 * with the tile id and elapsed time, and onUploaded runs only on a 2xx code.
 */
package com.eltatec.app.data

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

/**
 * POST [jsonBody] to [url] once [JylApiRateLimiter] grants a bulk slot.
 * Logs the outcome and calls [onUploaded] on a 2xx response.
 */
internal suspend fun uploadToJylProxy(
    url: String,
    tileId: String,
    onUploaded: (() -> Unit)?,
    client: OsmOverpassClient,
    jsonBody: String,
) {
    JylApiRateLimiter.awaitSlot(JylApiRateLimiter.Priority.BULK)
    // Taken after the slot wait, so the logged elapsed time leaves out time spent queued in the
    // rate limiter.
    val t0 = System.currentTimeMillis()
    // This also catches any exception thrown by onUploaded, which is then logged as an EXCEPTION
    // outcome.
    runCatching {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.connectTimeout = 6_000
        conn.readTimeout = 10_000
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.setRequestProperty("User-Agent", client.userAgent)
        try {
            conn.outputStream.use { os ->
                os.write(jsonBody.toByteArray(Charsets.UTF_8))
            }
            // Reading the code waits for the server's status, so the connect and read timeouts are
            // raised from here or from the write.
            val code = conn.responseCode
            val dt = System.currentTimeMillis() - t0
            val ok = code in 200..299
            if (ok) {
                // An unreadable response body is logged as empty rather than failing the upload.
                val resp = runCatching { conn.inputStream.bufferedReader().use { it.readText() } }.getOrDefault("")
                Log.i(
                    "OsmOverpass",
                    "JYL proxy POST OK tile=$tileId code=$code elapsed=${dt}ms resp=${resp.take(120)}",
                )
                onUploaded?.invoke()
            } else {
                // errorStream can be null when there is no error body, and orEmpty turns that into
                // an empty string.
                val err = runCatching { conn.errorStream?.bufferedReader()?.use { it.readText() } }
                    .getOrNull()
                    .orEmpty()
                Log.w(
                    "OsmOverpass",
                    "JYL proxy POST FAIL tile=$tileId code=$code elapsed=${dt}ms err=${err.take(200)}",
                )
            }
        } finally {
            // Runs before onFailure logs, so the connection is released even when the write or a
            // read throws.
            conn.disconnect()
        }
    }.onFailure { t ->
        val dt = System.currentTimeMillis() - t0
        Log.w(
            "OsmOverpass",
            "JYL proxy POST EXCEPTION tile=$tileId ${t.javaClass.simpleName} elapsed=${dt}ms : ${t.message}",
        )
    }
}
