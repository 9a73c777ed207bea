package com.eltatec.app.data

import android.app.Application
import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * Crash and network-issue reports. Each report is queued in a file first, so that it
 * survives the crash or restart that follows, and is posted to the backend's
 * `bug_report.php` by [flushQueueAsync]; a report leaves the queue only once the backend
 * has taken it.
 *
 * A site that keeps failing is queued once: its next issue is queued again only after
 * [recordNetSuccess] reported it working.
 */
object BugReporter {

    private const val TAG = "BugReporter"
    private const val QUEUE_FILE = "bug_reports.json"

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val flushLock = Mutex()
    private val queue = mutableListOf<JSONObject>()
    private val failingSites = mutableSetOf<String>()
    @Volatile private var queueFile: File? = null
    @Volatile private var handlerInstalled = false

    /** Loads the saved queue and records uncaught exceptions before the process dies. */
    fun install(app: Application) {
        val file = File(app.filesDir, QUEUE_FILE)
        synchronized(queue) {
            queueFile = file
            queue.clear()
            failingSites.clear()
            runCatching {
                if (file.exists()) {
                    val saved = JSONArray(file.readText())
                    for (i in 0 until saved.length()) queue += saved.getJSONObject(i)
                }
            }.onFailure { Log.w(TAG, "queue unreadable, starting empty: ${it.message}") }
        }
        if (handlerInstalled) return
        handlerInstalled = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            runCatching {
                enqueue(report("crash", thread.name, error, emptyMap()))
            }
            previous?.uncaughtException(thread, error)
        }
    }

    fun submitNetworkIssue(
        siteKey: String,
        code: Int? = null,
        t: Throwable? = null,
        extras: Map<String, String> = emptyMap(),
    ) {
        synchronized(queue) {
            if (!failingSites.add(siteKey)) return
        }
        val all = if (code != null) extras + ("http_code" to code.toString()) else extras
        enqueue(report("network", siteKey, t, all))
    }

    fun recordNetSuccess(siteKey: String) {
        synchronized(queue) { failingSites.remove(siteKey) }
    }

    /** Posts the queued reports in order; the first one the backend refuses stops the run. */
    fun flushQueueAsync(): Job = scope.launch {
        flushLock.withLock {
            val url = "${"https://www.app.example/EltaTec/api/get_peage.php".removeSuffix("/get_peage.php").trimEnd('/')}/bug_report.php"
            val pending = synchronized(queue) { queue.toList() }
            for (item in pending) {
                val form = item.keys().asSequence().associateWith { item.getString(it) }
                if (JylApiClient.postForm(url, form) == null) {
                    Log.i(TAG, "backend unreachable, ${pending.size} report(s) kept for later")
                    return@launch
                }
                synchronized(queue) {
                    queue.remove(item)
                    save()
                }
            }
        }
    }

    private fun report(kind: String, site: String, t: Throwable?, extras: Map<String, String>) =
        JSONObject().apply {
            put("Kind", kind)
            put("Site", site)
            put("TimeMs", System.currentTimeMillis().toString())
            put("AppVersion", Telemetry.appVersion())
            put("AndroidVersion", Telemetry.androidVersion())
            put("DeviceModel", Telemetry.deviceModel())
            if (t != null) put("Error", Log.getStackTraceString(t).take(4_000).ifEmpty { t.toString() })
            for ((k, v) in extras) put("x_$k", v)
        }

    private fun enqueue(item: JSONObject) {
        synchronized(queue) {
            queue += item
            save()
        }
    }

    /** Called with the queue lock held. */
    private fun save() {
        val file = queueFile ?: return
        runCatching { file.writeText(JSONArray(queue).toString()) }
            .onFailure { Log.w(TAG, "queue not saved: ${it.message}") }
    }
}
