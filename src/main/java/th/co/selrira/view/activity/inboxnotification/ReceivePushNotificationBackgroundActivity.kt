/*
 * Turns the extras of a tapped push notification into a MessageForm and hands it to
 * PushNotificationPresenter, which answers through the OrderListView callbacks. Each callback
 * starts another activity and finishes this one, so the screen is only a brief pass-through.
 * refresh goes to the splash screen, setOrderSelected opens the deep link directly or inside the
 * app's web view, and showOrder opens it as a marked deep-link intent.
 */
package th.co.selrira.view.activity.inboxnotification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.logging.Logger2
import app.message2.MessageForm
import app.orders.view.OrderListView
import app.push.PushNotificationPresenter
import app.push.notification.PushNotificationDisplay
import app.ui.binding.RevicePushBackgroundBinding
import javax.inject.Inject
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity
import th.`in`.robinhood.R

class ReceivePushNotificationBackgroundActivity : BaseActivity(), OrderListView {

    companion object;

    @Inject
    lateinit var presenter: PushNotificationPresenter

    private lateinit var binding: RevicePushBackgroundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RevicePushBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(R.color.fake_white)

        presenter.attachView(this)
        presenter.onPushReceived(parseMessage(intent.extras))
    }

    private fun createDeepLinkIntent(deepLink: String): Intent {
        // The VIEW intent carries IS_FROM_NOTIFICATION set to true and repeats the link as
        // deep_link_uri.
        return Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).apply {
            putExtra("deep_link_uri", deepLink)
            putExtra("IS_FROM_NOTIFICATION", true)
        }
    }

    private fun parseMessage(bundle: Bundle?): MessageForm? {
        // With no extras, the presenter gets null, and each absent key becomes an empty string.
        // Keys map to form fields as they stand, for example messageId to subject and deeplink to
        // sender.
        bundle ?: return null
        return MessageForm().apply {
            subject = bundle.getString("messageId", "")
            footer = bundle.getString("category", "")
            sender = bundle.getString("deeplink", "")
            signature = bundle.getString("deeplinkType", "")
            greeting = bundle.getString("deeplinkLabel", "")
            title = bundle.getString("notificationType", "")
            header = bundle.getString("clickAction", "")
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun refresh() {
        startActivity(SplashScreenActivity.createIntent(this))
        finish()
    }

    override fun setOrderSelected(push: PushNotificationDisplay, openInWebView: Boolean) {
        if (openInWebView) {
            startActivity(createDeepLinkIntent("exampleapp://webview?url=${Uri.encode(push.deeplink)}"))
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(push.deeplink)))
        }
        finish()
    }

    override fun showOrder(push: PushNotificationDisplay) {
        // finish() only marks the activity to close, so startActivity still runs after it. If
        // building or starting the intent throws, for example when no app handles the link, the
        // user is sent to the splash screen and the error is logged.
        runCatching {
            createDeepLinkIntent(push.deeplink)
                .apply {
                    finish() // Finish current activity before starting new one
                }.also { intent ->
                    startActivity(intent)
                }
        }.onFailure { error ->
            refresh()
            Logger2.logError(error)
        }
    }
}
