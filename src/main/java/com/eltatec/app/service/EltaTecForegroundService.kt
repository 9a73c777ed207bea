package com.eltatec.app.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.eltatec.app.EltaTecApp
import com.eltatec.app.R

/**
 * Keeps the app in the foreground, with its notification on the alert channel, while something
 * outside the phone's screen uses it: the Android Auto session starts it with the reason "car"
 * and stops it when the session stops.
 */
class EltaTecForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val n = NotificationCompat.Builder(this, EltaTecApp.ALERT_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, n)
        return START_STICKY
    }

    companion object {
        private const val TAG = "EltaTecFgs"
        /** Above the alert notifications' ids (the alert kinds' ordinals). */
        private const val NOTIFICATION_ID = 1000

        fun start(context: Context, reason: String) {
            Log.i(TAG, "start ($reason)")
            ContextCompat.startForegroundService(context, Intent(context, EltaTecForegroundService::class.java))
        }

        fun stop(context: Context, reason: String) {
            Log.i(TAG, "stop ($reason)")
            context.stopService(Intent(context, EltaTecForegroundService::class.java))
        }
    }
}
