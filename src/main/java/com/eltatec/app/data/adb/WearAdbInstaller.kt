package com.eltatec.app.data.adb

import android.content.Context
import android.util.Log
import java.security.KeyPair
import java.security.interfaces.RSAPublicKey
import java.util.ArrayDeque
import javax.net.ssl.SSLException

/**
 * Connects to the watch adb daemon over Wi-Fi, pushes the embedded
 * wear_app.apk and runs `pm install` on it.
 *
 * Public API:
 *   - [installEmbeddedWearApk] : entry point, takes host + port and
 *     returns a [Result].
 *   - [needsPairing] : currently always true.
 *   - [recentLogs] / [saveEndpoint] / [savedEndpoint] / [clearLogs].
 */
object WearAdbInstaller {
    private const val TAG = "WearAdbInstaller"
    private const val PREFS = "wear_adb"
    private const val KEY_HOST = "host"
    private const val KEY_PORT = "port"
    private const val WEAR_APK_ASSET = "wear_app.apk"
    private const val MAX_LOG_LINES = 80
    private val ringBuffer = ArrayDeque<String>()

    /** Outcome of an install attempt. */
    sealed class Result {
        object Success : Result()
        data class PairingFailed(val reason: String) : Result()
        data class NeedsPairing(val mDnsHostHint: String?) : Result()
        data class InstallFailed(val exitCode: Int, val output: String) : Result()
        data class ConnectFailed(val reason: String) : Result()
        object NotImplementedYet : Result()
    }

    /** Always true. */
    fun needsPairing(context: Context): Boolean = true

    /**
     * One-shot connect + push + install.
     * [onProgress] reports bytes written / total during the APK push.
     *
     * The first attempt uses the TLS (STLS) upgrade; if it fails with an
     * SSL error, the install is retried once without TLS.
     */
    suspend fun installEmbeddedWearApk(
        context: Context,
        host: String,
        port: Int,
        onProgress: (writtenBytes: Long, totalBytes: Long) -> Unit = { _, _ -> },
    ): Result {
        clearLogs()
        log("install start : host=$host port=$port")
        val apk = runCatching {
            context.assets.open(WEAR_APK_ASSET).use { it.readBytes() }
        }.getOrElse {
            log("ERR wear_app.apk asset missing : ${it.message}")
            return Result.InstallFailed(-1, "asset_missing")
        }
        val totalBytes = apk.size.toLong()
        log("APK loaded : ${"%.2f".format(totalBytes / 1024.0 / 1024.0)} MB")
        val kp = AdbCrypto.getOrCreate(context)
        log("RSA keypair ready (modulus ${(kp.public as RSAPublicKey).modulus.bitLength()} bits)")

        // First try with the TLS (STLS) upgrade
        val firstAttempt = runInstall(context, host, port, kp, apk, totalBytes, onProgress, tls = true)
        if (firstAttempt is Result.ConnectFailed && firstAttempt.reason.contains("SSL", ignoreCase = true)) {
            log("TLS handshake refused — retrying without STLS upgrade")
            val secondAttempt = runInstall(context, host, port, kp, apk, totalBytes, onProgress, tls = false)
            return secondAttempt
        }
        return firstAttempt
    }

    /** Inner helper — one connect + install round. KeyPair + APK preloaded by caller. */
    private fun runInstall(
        context: Context,
        host: String,
        port: Int,
        kp: KeyPair,
        apk: ByteArray,
        totalBytes: Long,
        onProgress: (Long, Long) -> Unit,
        tls: Boolean,
    ): Result {
        log("opening ADB connection… (tls=$tls)")
        return try {
            AdbConnectionImpl.openSocket(host, port, kp, tls).use { conn ->
                log("connected : v2=${conn.isV2} banner=\"${conn.deviceBanner.take(80)}\"")
                log("pushing APK + invoking pm install…")
                val exit = conn.installApk(apk) { writtenBytes -> onProgress(writtenBytes, totalBytes) }
                log("pm install returned exit=$exit")
                if (conn.installApkOutput.isNotBlank()) log("daemon output : ${conn.installApkOutput.trim().take(120)}")
                if (exit == 0) {
                    log("✓ Companion installed on watch")
                    Result.Success
                } else {
                    log("✗ install failed : ${conn.installApkOutput.trim()}")
                    Result.InstallFailed(exit, conn.installApkOutput.trim())
                }
            }
        } catch (t: Throwable) {
            log("ERR ${t.javaClass.simpleName} : ${t.message}")
            when (t) {
                is NotImplementedError -> Result.NotImplementedYet
                is SSLException -> Result.ConnectFailed("SSL : ${t.message ?: t.javaClass.simpleName}")
                else -> Result.ConnectFailed(t.message ?: t.javaClass.simpleName)
            }
        }
    }

    @Synchronized
    fun log(line: String) {
        val ts = System.currentTimeMillis()
        val formatted = "[%05d] %s".format(ts % 100000, line)
        Log.i(TAG, line)
        if (ringBuffer.size >= MAX_LOG_LINES) ringBuffer.removeFirst()
        ringBuffer.addLast(formatted)
    }

    @Synchronized fun recentLogs(): List<String> = ringBuffer.toList()
    @Synchronized fun clearLogs() { ringBuffer.clear() }

    /** Persists the endpoint (host + port). */
    fun saveEndpoint(context: Context, host: String, port: Int) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(KEY_HOST, host).putInt(KEY_PORT, port).apply()
    }

    fun savedEndpoint(context: Context): Pair<String, Int>? {
        val p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val h = p.getString(KEY_HOST, null) ?: return null
        val port = p.getInt(KEY_PORT, -1)
        if (port <= 0) return null
        return Pair(h, port)
    }
}
