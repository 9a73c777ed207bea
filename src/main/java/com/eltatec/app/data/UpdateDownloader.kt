/*
 * Downloads an update APK through the platform download service into the app's external Downloads
 * folder and then hands the finished file to the system installer. startDownload deletes any old
 * copy, registers a completion receiver and enqueues the request. The receiver reacts only to the
 * broadcast matching the id held in the Downloading state, and handleFinished then checks the
 * recorded status and the file before publishing ReadyToInstall or Failed. The state flow and the
 * receiverRegistered flag are shared by all methods, and reset returns the object to Idle.
 */
package com.eltatec.app.data

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * APK downloader using Android's [DownloadManager].
 *
 * The download is enqueued with the platform, completion is detected through
 * the ACTION_DOWNLOAD_COMPLETE broadcast, and the outcome is exposed through
 * [state] (Downloading / ReadyToInstall / Failed).
 */
class UpdateDownloader(private val ctx: Context) {

    /**
     * Registration and unregistration both go through this one context, which unregisterReceiver
     * requires to match.
     */
    private val app: Context = ctx.applicationContext

    sealed class State {
        object Idle : State()
        /** Download has been enqueued with the platform DownloadManager. */
        data class Downloading(val downloadId: Long) : State()
        data class ReadyToInstall(val file: File) : State()
        data class Failed(val reason: String) : State()
    }

    /**
     * Every outcome, including failures in launchInstaller, is written here, so observers only
     * need to collect state.
     */
    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Makes register and unregister idempotent: calling startDownload twice registers the receiver
     * once, and reset after a finished download does nothing extra.
     */
    private var receiverRegistered = false

    /**
     * Start a download, replacing any previously downloaded APK file.
     */
    fun startDownload(info: UpdateInfo) {
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (dir == null) {
            Log.w(TAG, "external-files dir is null — storage not mounted ?")
            _state.value = State.Failed("storage not available")
            return
        }
        val target = File(dir, APK_FILENAME)
        // Clears the fixed file name so the existence and length check in handleFinished refers to
        // this download, not a previous one; a failed delete is ignored.
        runCatching { target.delete() }

        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        if (dm == null) {
            _state.value = State.Failed("DownloadManager unavailable")
            return
        }

        val request = DownloadManager.Request(Uri.parse(info.url))
            .setTitle("EltaTec ${info.version}")
            .setDescription("Téléchargement de la mise à jour…")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalFilesDir(
                app,
                Environment.DIRECTORY_DOWNLOADS,
                APK_FILENAME,
            )
            .setMimeType(APK_MIME)
            .setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE,
            )

        // Registered before enqueueing so the receiver is in place for a completion broadcast; if
        // enqueue throws, it is removed again below.
        registerCompletionReceiver()
        val id = runCatching { dm.enqueue(request) }
            .getOrElse { e ->
                Log.w(TAG, "DownloadManager.enqueue failed: ${e.message}", e)
                unregisterCompletionReceiver()
                _state.value = State.Failed("enqueue: ${e.message ?: "unknown"}")
                return
            }

        Log.i(TAG, "enqueued download $id from ${info.url}")
        // The receiver compares incoming broadcasts against this id.
        _state.value = State.Downloading(id)
    }

    /**
     * Listens for [DownloadManager.ACTION_DOWNLOAD_COMPLETE] for the download
     * currently in progress, then validates the result by querying
     * DownloadManager and moves to ReadyToInstall or Failed.
     */
    private val completionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts for other downloads, or any arriving while not Downloading, are ignored;
            // a missing id extra reads as -1.
            val current = _state.value
            if (current !is State.Downloading) return
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (id != current.downloadId) return
            // Unregistering first means a repeated broadcast cannot run handleFinished twice for
            // the same download.
            unregisterCompletionReceiver()
            handleFinished(current.downloadId)
        }
    }

    private fun handleFinished(id: Long) {
        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterById(id)
        val cursor = runCatching { dm.query(query) }.getOrNull()
        if (cursor == null) {
            _state.value = State.Failed("query failed")
            return
        }
        cursor.use { c ->
            if (!c.moveToFirst()) {
                _state.value = State.Failed("no row for download $id")
                return
            }
            // A missing column gives index -1, which maps to status -1 and so to Failed; for
            // example a failed download with reason 404 yields "download status=16 reason=404".
            val status = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                .takeIf { it >= 0 }?.let { c.getInt(it) } ?: -1
            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                val reason = c.getColumnIndex(DownloadManager.COLUMN_REASON)
                    .takeIf { it >= 0 }?.let { c.getInt(it) } ?: -1
                _state.value = State.Failed("download status=$status reason=$reason")
                return
            }
        }
        val target = File(
            app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            APK_FILENAME,
        )
        // A successful status alone is not taken as proof; the file must exist and be non-empty.
        if (!target.exists() || target.length() == 0L) {
            _state.value = State.Failed("target file empty after download")
            return
        }
        _state.value = State.ReadyToInstall(target)
    }

    private fun registerCompletionReceiver() {
        if (receiverRegistered) return
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The download-complete broadcast comes from the system, so on newer
        // releases the receiver is registered as exported.
        if (Build.VERSION.SDK_INT >= 34) {
            val exportedFlag = if (Build.VERSION.SDK_INT >= 33) {
                Context.RECEIVER_EXPORTED
            } else 0
            app.registerReceiver(
                completionReceiver,
                filter,
                null,
                null,
                exportedFlag,
            )
        } else {
            app.registerReceiver(completionReceiver, filter)
        }
        receiverRegistered = true
    }

    /**
     * An exception from unregisterReceiver is swallowed, and the flag is cleared in either case,
     * so a later register starts fresh.
     */
    private fun unregisterCompletionReceiver() {
        if (!receiverRegistered) return
        runCatching { app.unregisterReceiver(completionReceiver) }
        receiverRegistered = false
    }

    /**
     * Launch the system package installer for the downloaded file.
     */
    fun launchInstaller(context: Context, file: File) {
        // The authority must match a FileProvider declared in the app manifest that covers this
        // directory, otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            context,
            "eltatec.myapp.fileprovider",
            file,
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, APK_MIME)
            // NEW_TASK allows starting from a non-activity context; the read grant lets the
            // installer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A missing installer or a refused start is reported through state as Failed instead of
        // propagating.
        runCatching { context.startActivity(intent) }
            .onFailure {
                Log.e(TAG, "launchInstaller failed: ${it.message}")
                _state.value = State.Failed("installer: ${it.message ?: "no handler"}")
            }
    }

    /** Unregisters the completion receiver and returns to Idle. */
    fun reset() {
        unregisterCompletionReceiver()
        _state.value = State.Idle
    }

    companion object {
        private const val TAG = "UpdateDownloader"
        /**
         * The same name is used for the download destination and for the check in handleFinished,
         * so both must stay in step.
         */
        private const val APK_FILENAME = "eltatec-update.apk"
        private const val APK_MIME = "application/vnd.android.package-archive"
    }
}
