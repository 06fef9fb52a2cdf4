/*
 * Handles an incoming push message for the order list view: maps it to a display model, asks the
 * consent inquiry presenter to mark it read, then picks a view action from its deeplink type and
 * URL scheme.
 */
package app.push

import app.consent.inquiry.ConsentInquiryPresenter
import app.consent.model2.DeeplinkType
import app.logging.Logger2
import app.message2.MessageForm
import app.mvp.BasePresenter
import app.orders.view.OrderListView
import app.push.notification.PushNotificationDisplay
import app.pushnotification.PushMessageMapper
import error.display.ErrorDisplayMapper
import inquiry.InquiryRequest2
import javax.inject.Inject

class PushNotificationPresenter @Inject constructor(
        errorDisplayMapper: ErrorDisplayMapper,
        receivePushNotificationMapper: PushMessageMapper,
        controller: ConsentInquiryPresenter
) : BasePresenter<OrderListView>(errorDisplayMapper) {

    private val pushMapper = receivePushNotificationMapper

    private val controller = controller

    private fun showPush(push: PushNotificationDisplay) {
        withView {
            when (push.deeplinkType) {
                DeeplinkType.EXTERNAL -> {
                    setOrderSelected(push, false)
                }
                else -> {
                    when {
                        push.deeplink.startsWith("https://")
                                || push.deeplink.startsWith("http://") -> {
                            setOrderSelected(push, true)
                        }
                        push.deeplink.startsWith("exampleapp://") -> {
                            showOrder(push)
                        }
                        else -> {
                            refresh()
                        }
                    }
                }
            }
        }
    }

    fun onPushReceived(form: MessageForm?) {
        withView {
            // A null form skips mapping and read-marking and only refreshes the view.
            if (form != null) {
                val push = mapToPush(form)
                markAsRead(push)
                showPush(push)
            } else {
                refresh()
            }
        }
    }

    fun markAsRead(push: PushNotificationDisplay) {
        // An id of -1 sends no read-flag request; otherwise the outcome is only logged and does
        // not change the view.
        if (push.id != -1) {
            controller.inquire(
                    InquiryRequest2(
                            push.id,
                            push.notificationType.value
                    ),
                    onSuccess = {
                        Logger2.logError("Set read flag:: success")
                    },
                    onError = { error ->
                        Logger2.logError(error, "Set read flag:: failure")
                    })
        }
    }

    fun mapToPush(push: MessageForm): PushNotificationDisplay {
        return pushMapper.map(push)
    }
}
