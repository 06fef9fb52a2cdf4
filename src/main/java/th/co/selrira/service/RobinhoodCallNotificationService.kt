/*
 * A foreground service that shows the ongoing in-app call notification and starts, accepts and
 * ends it in response to intents sent by its companion helpers. A plain start shows the
 * notification in its not-accepted state and broadcasts the call info. ACTION_ACCEPT_CALL rebuilds
 * it as accepted, and ACTION_STOP_FOREGROUND removes it and stops the service. Call and user ids
 * are read from the CallController instance each time, never cached.
 */
package th.co.selrira.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.call.CallController
import th.`in`.robinhood.R

class RobinhoodCallNotificationService : Service() {
    private val binder: IBinder = LocalBinder()

    inner class LocalBinder : Binder()

    /**
     * The returned LocalBinder adds nothing to Binder, so binding clients get no methods from this
     * service.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    companion object {
        /**
         * A null context makes this a no-op, because startService is called through a safe call.
         */
        fun start(context: Context?) {
            val intent = Intent(context, RobinhoodCallNotificationService::class.java)
            context?.startService(intent)
        }

        /**
         * Stopping goes through startService with an action instead of stopService, so
         * onStartCommand can first remove the foreground notification.
         */
        fun stop(context: Context?) {
            context ?: return
            Intent(context, RobinhoodCallNotificationService::class.java).apply {
                action = "ACTION_STOP_FOREGROUND"
            }.also {
                context?.startService(it)
            }
        }

        /**
         * A null context sends nothing.
         */
        fun acceptCall(context: Context?) {
            Intent(context, RobinhoodCallNotificationService::class.java).apply {
                action = "ACTION_ACCEPT_CALL"
            }.also {
                context?.startService(it)
            }
        }

        private val TAG = RobinhoodCallNotificationService::class.java.simpleName
    }


    /**
     * Actions are matched ignoring case; a null intent or action falls through to the plain-start
     * branch, as does start(), which sets no action.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        when {
            intent?.action?.
                equals(
                "ACTION_STOP_FOREGROUND",
                ignoreCase = true
            ) ?: false -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
            intent?.action?.
                equals(
                "ACTION_ACCEPT_CALL",
                ignoreCase = true
            ) ?: false -> showCallNotification(
                applicationContext,
                show = true
            )
            else -> broadcastCallInfo(isAcceptedCall = false)
        }
        // The result is whatever the base Service returns for this start; no restart mode is
        // chosen here.
        return super.onStartCommand(intent, flags, startId)

    }

    /**
     * The notification is shown before the broadcast, and a missing user or call id is sent as an
     * empty string. The HashMap goes into the intent as a Serializable extra.
     */
    private fun broadcastCallInfo(isAcceptedCall: Boolean) {
        showCallNotification(
            applicationContext,
            show = false
        )
        Intent().apply {
            val nickName: String? = CallController.getInstance(applicationContext).userId
            val callId: String? = CallController.getInstance(applicationContext).activeCall?.callId
            val bundle = HashMap<String, Any?>().apply {
                put("nickName", nickName ?: "")
                put("callId", callId ?: "")
                put("isAcceptedCall", isAcceptedCall)
            }
            putExtra("callInfo", bundle)
        }.also {
            sendBroadcast(it)
        }
    }

    /**
     * On API 26+ this channel must exist before startForeground posts to "call_notifications";
     * recreating it on each call does not change it.
     */
    private fun createNotificationChannel2(context: Context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "call_notifications",
                getString(R.string.notification_channels_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }

    private fun showCallNotification(context: Context, show: Boolean) {
        createNotificationChannel2(context)
        val intent = createCallIntent()
        val callId: String? = CallController.getInstance(applicationContext).activeCall?.callId
        val bundle = HashMap<String, Any?>().apply {
            put("isNotificationClicked", true)
            put("callId", callId ?: "")
            put("isAcceptedCall", show)
        }
        intent.putExtra("callInfo", bundle)
        // The fixed request code 1 and FLAG_UPDATE_CURRENT make every call share one
        // PendingIntent, with its extras replaced by the latest call id and accepted state.
        val pendingIntent = PendingIntent.getActivity(
            context,
            1,
            intent,
            getPendingIntentFlags()
        )
        val notification = NotificationCompat.Builder(context, "call_notifications")
            .setSmallIcon(R.drawable.ic_call_notification)
            .setContentTitle(getString(R.string.in_app_call_notification_title))
            .setContentText(getString(R.string.in_app_call_notification_text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory("call")
            .setAutoCancel(true)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(show).build()

        // Reusing foreground id 1 replaces the current call notification in place instead of
        // adding a second one.
        startForeground(1, notification)
    }

    private fun createCallIntent() =
        Intent(Intent.ACTION_VIEW, android.net.Uri.parse("robinhoodth://calneria"))
            .putExtra("deep_link_uri", "robinhoodth://calneria")
            .putExtra("IS_IN_APP_DEEP_LINK", true)
            .putExtra("IS_FROM_NOTIFICATION", true)

    /**
     * From API 31 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is added there.
     */
    private fun getPendingIntentFlags() =
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
