/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Braze hands its own
 * pushes off to Braze; every other push is parsed into a MessageForm, mapped by
 * PushNotificationPresenter into a PushNotificationDisplay, passed to order tracking, and shown as
 * a system notification if it qualifies. The notification's tap intent is picked from the
 * display's deeplink, deeplink type and Sendbird flag. A refreshed token goes to the opt-in
 * presenter and to AppsFlyer. The injected fields are set in onCreate, so both callbacks depend on
 * injection having run first.
 */
package th.co.selrira.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.call.CallController
import app.orders.tracking.OrderNotificationPresenter
import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.android.AndroidInjection
import app.consent.model2.DeeplinkType
import app.ads.DeviceInfoProvider
import javax.inject.Inject
import app.message2.MessageForm
import app.push.notification.PushNotificationDisplay
import app.push.PushNotificationPresenter
import app.sendbird.model.SendbirdData
import th.`in`.robinhood.R
import app.customer.CustomerOptInPresenter
import util.invokeIf

class RobinHoodFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var updateTokenPresenter: CustomerOptInPresenter

    @Inject
    lateinit var receivePushNotificationPresenter: PushNotificationPresenter

    @Inject
    lateinit var robinhoodCall: CallController

    @Inject
    lateinit var chatPresenter: OrderNotificationPresenter


    /**
     * Injection runs here because onMessageReceived and onNewToken read lateinit fields, which
     * throw UninitializedPropertyAccessException if they are read before they are set.
     */
    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onMessageReceived(remote: RemoteMessage) {
        super.onMessageReceived(remote)
        // Braze returns true when the message is its own and it has handled it, so those pushes
        // skip parsing, order tracking and display entirely.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remote)) {
            return
        }
        val messageForm = parseRemoteMessage(remote)
        val pushNotifDisplay = receivePushNotificationPresenter.mapToPush(messageForm)
        // Order tracking sees every non-Braze push, including ones the check below decides not to
        // show.
        chatPresenter.handleOrderTrackingNotification(notification = pushNotifDisplay)
        // Only show a notification for pushes that carry an id, a known deeplink type or a Sendbird payload
        if (pushNotifDisplay.id != -1 || pushNotifDisplay.deeplinkType != DeeplinkType.UNKNOWN ||
            pushNotifDisplay.isNotificationSendbird
        ) {
            showNotification(pushNotifDisplay)
        }

        // This runs for every non-Braze push, after display, whether or not a notification was
        // shown; its result is not used.
        robinhoodCall.isSendBirdPush(remote.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val aboutPhone = DeviceInfoProvider.createDeviceInfo(this)
        // The jailbreak flag from the freshly built device info is sent with the new token, so
        // each token refresh also reports the device's current state.
        updateTokenPresenter.updateOptIn(token, aboutPhone.jailbreak)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    private fun buildNotification(
        pushNotifDisplay: PushNotificationDisplay
    ): NotificationCompat.Builder {
        val picture = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher_noti)
        // From API 31 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is added there;
        // older versions use FLAG_UPDATE_CURRENT alone.
        val pendingFlags = if (android.os.Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The message id is the request code, since intents that differ only in extras count as
        // equal. Two pushes with the same deeplink URI and message id therefore share one
        // PendingIntent, and FLAG_UPDATE_CURRENT gives both the latest extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            pushNotifDisplay.id, createContentIntent(pushNotifDisplay), pendingFlags
        )
        // This channel id must match the one created in showNotification, or on API 26+ the
        // notification is posted to a channel that does not exist.
        return NotificationCompat.Builder(this, "robin_hood_channel_id")
            .setSmallIcon(R.drawable.ic_app_notification)
            .setLargeIcon(picture)
            .setColor(ContextCompat.getColor(this, R.color.primary_pink_dark))
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotifDisplay.body))
            .setContentTitle(
                pushNotifDisplay.title.isNotEmpty().invokeIf {
                    pushNotifDisplay.title
                }
            )
            .setContentText(pushNotifDisplay.body)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
    }

    /**
     * Order matters: a non-empty deeplink wins over the Sendbird flag, so a Sendbird push that
     * also carries a deeplink opens the deeplink; with neither, the app's launch intent is used.
     */
    private fun createContentIntent(pushNotifDisplay: PushNotificationDisplay) =
        when {
            pushNotifDisplay.deeplink.isNotEmpty() -> resolveDeepLinkIntent(
                pushNotifDisplay
            )
            pushNotifDisplay.isNotificationSendbird -> createSendbirdIntent(
                pushNotifDisplay
            )
            else -> packageManager.getLaunchIntentForPackage("th.in.robinhood")
        }

    private fun createSendbirdIntent(pushNotifDisplay: PushNotificationDisplay): Intent {
        val extras = String.format(
            "?driverId=%s&driverName=%s&orderId=%s",
            pushNotifDisplay.driverId, pushNotifDisplay.driverName, pushNotifDisplay.orderId
        )

        return Intent(Intent.ACTION_VIEW, Uri.parse("robinhoodth://notification/sendbird$extras"))
            .putExtra("IS_IN_APP_DEEP_LINK", true)
            .putExtra("IS_FROM_NOTIFICATION", true)
    }

    /**
     * An EXTERNAL type always opens the web view with INTERNAL_APP_TAG false, whatever the
     * deeplink's scheme; only other types are routed by prefix.
     */
    private fun resolveDeepLinkIntent(pushNotifDisplay: PushNotificationDisplay) =
        when (pushNotifDisplay.deeplinkType) {
            DeeplinkType.EXTERNAL -> createWebViewIntent(
                pushNotifDisplay,
                false
            )
            else -> {
                when {
                    pushNotifDisplay.deeplink.startsWith("https://") ||
                        pushNotifDisplay.deeplink.startsWith("http://") -> createWebViewIntent(
                        pushNotifDisplay,
                        true
                    )
                    pushNotifDisplay.deeplink.startsWith("exampleapp://") || pushNotifDisplay.deeplink.startsWith("robinhoodth://") -> createInAppDeepLinkIntent(
                        pushNotifDisplay
                    )
                    else -> packageManager.getLaunchIntentForPackage("th.in.robinhood")
                }
            }
        }

    /**
     * The deeplink is both the intent's data URI and a string extra under two keys; ids and enum
     * values are passed as strings.
     */
    private fun createInAppDeepLinkIntent(pushNotifDisplay: PushNotificationDisplay) =
        Intent(Intent.ACTION_VIEW, Uri.parse(pushNotifDisplay.deeplink))
            .putExtra("deep_link_uri", pushNotifDisplay.deeplink)
            .putExtra(
                "messageId",
                pushNotifDisplay.id.toString()
            )
            .putExtra(
                "deeplink",
                pushNotifDisplay.deeplink
            )
            .putExtra(
                "deeplinkLabel",
                pushNotifDisplay.deeplinkLabel
            )
            .putExtra(
                "clickAction",
                pushNotifDisplay.clickAction
            )
            .putExtra(
                "deeplinkType",
                pushNotifDisplay.deeplinkType.value.toString()
            )
            .putExtra(
                "notificationType",
                pushNotifDisplay.notificationType.value.toString()
            )
            .putExtra(
                "category",
                pushNotifDisplay.category.value.toString()
            )
            .putExtra("IS_IN_APP_DEEP_LINK", true)
            .putExtra("IS_FROM_NOTIFICATION", true)

    private fun createWebViewIntent(
        pushNotifDisplay: PushNotificationDisplay,
        internalAppTag: Boolean
    ) =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("exampleapp://webview?url=${Uri.encode(pushNotifDisplay.deeplink)}")
        ).putExtra("INTERNAL_APP_TAG", internalAppTag)
            .putExtra("messageId", pushNotifDisplay.id.toString())
            .putExtra("deeplink", pushNotifDisplay.deeplink)
            .putExtra("deeplinkLabel", pushNotifDisplay.deeplinkLabel)
            .putExtra("clickAction", pushNotifDisplay.clickAction)
            .putExtra(
                "deeplinkType",
                pushNotifDisplay.deeplinkType.value.toString()
            )
            .putExtra(
                "notificationType",
                pushNotifDisplay.notificationType.value.toString()
            )
            .putExtra("category", pushNotifDisplay.category.value.toString())
            .putExtra("IS_IN_APP_DEEP_LINK", true)
            .putExtra("IS_FROM_NOTIFICATION", true)

    /**
     * The presence of the "sendbird" data key picks the path: Sendbird JSON fills the sender and
     * channel fields with read = true, and anything else is read from the notification block and
     * flat data keys with read = false. Each missing value becomes an empty string.
     */
    private fun parseRemoteMessage(remoteMessage: RemoteMessage): MessageForm {
        return remoteMessage
            .data["sendbird"]?.let {
                // This reads the same "sendbird" value that let received as it.
                val sendbirdData = Gson().fromJson(
                    remoteMessage.data["sendbird"],
                    SendbirdData::class.java
                )

                MessageForm().apply {
                    recipient = sendbirdData.pushTitle ?: ""
                    body = resolveMessageText(sendbirdData)
                    read = true
                    attachment = sendbirdData.sender?.senderId ?: ""
                    label = sendbirdData.sender?.senderName ?: ""
                    note = sendbirdData.channel?.channelUrl ?: ""
                }
            } ?: MessageForm().apply {
                // Title, body and click action come from the FCM notification payload, which is
                // null for data-only messages, so these fields end up empty.
                recipient = remoteMessage.notification?.title ?: ""
                body = remoteMessage.notification?.body ?: ""
                header = remoteMessage.notification?.clickAction ?: ""
                subject = remoteMessage.data["messageId"] ?: ""
                sender = remoteMessage.data["deeplink"] ?: ""
                footer = remoteMessage.data["category"] ?: ""
                signature = remoteMessage.data["deeplinkType"] ?: ""
                greeting = remoteMessage.data["deeplinkLabel"] ?: ""
                title = remoteMessage.data["notificationType"] ?: ""
                read = false
            }
    }

    private fun showNotification(
        pushNotifDisplay: PushNotificationDisplay
    ) {
        val notificationBuilder = buildNotification(pushNotifDisplay)
        // The string resource is the user-visible channel name, not its id; the id is the fixed
        // string passed below.
        val channelId = resources.getString(R.string.notification_channels_name)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created on every display because creating an existing channel is
        // harmless; Android then updates only the name and leaves importance unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "robin_hood_channel_id",
                    channelId,
                    NotificationManager.IMPORTANCE_HIGH
                )

            )
        }
        // Current milliseconds truncated to Int give each push a different id, so notifications
        // stack instead of replacing one another.
        notificationManager.notify((System.currentTimeMillis()).toInt(), notificationBuilder.build())
    }

    /**
     * File messages ("FILE") show a localized placeholder instead of their text; other types use
     * the message, or an empty string if it is null.
     */
    private fun resolveMessageText(sendbirdData: SendbirdData) =
        if (sendbirdData.type == SENDBIRD_MESSAGE_FILE)
            applicationContext.getString(R.string.sendbird_image_message)
        else sendbirdData.message ?: ""

    companion object {
        private const val SENDBIRD_MESSAGE_FILE = "FILE"
    }
}
