/*
 * Turns an incoming message form into a push notification display, converting some string fields
 * into enum values. Each converter compares the input with an enum constant's value as text and
 * falls back to a catch-all constant. Unrecognised text in those fields therefore yields the
 * fallback rather than an error.
 */
package app.pushnotification

import app.consent.model2.ConsentScope
import app.consent.model2.DeeplinkType
import app.consent.model2.NotificationType
import th.co.selrira.common.mapper.MapValueReader
import app.message2.MessageForm
import app.push.notification.PushNotificationDisplay
import util.invokeIf
import javax.inject.Inject

class PushMessageMapper @Inject constructor() : MapValueReader() {

    private fun toNotificationType(value: String): NotificationType {
        return when(value) {
            NotificationType.ORDER_TRACKING.value.toString() -> NotificationType.ORDER_TRACKING
            NotificationType.ANNOUNCEMENT.value.toString() -> NotificationType.ANNOUNCEMENT
            NotificationType.E_RECEIPT.value.toString() -> NotificationType.E_RECEIPT
            NotificationType.ONBOARD.value.toString() -> NotificationType.ONBOARD
            NotificationType.PROMOTION.value.toString() -> NotificationType.PROMOTION
            else -> NotificationType.OTHERS
        }
    }

    private fun toActionType(value: String): DeeplinkType {
        return when(value) {
            DeeplinkType.DEEPLINK.value.toString() -> DeeplinkType.DEEPLINK
            DeeplinkType.WEBVIEW.value.toString() -> DeeplinkType.WEBVIEW
            DeeplinkType.INBOX_WEBVIEW.value.toString() -> DeeplinkType.INBOX_WEBVIEW
            DeeplinkType.EXTERNAL.value.toString() -> DeeplinkType.EXTERNAL
            DeeplinkType.INBOX_DEEPLINK.value.toString() -> DeeplinkType.INBOX_DEEPLINK
            else -> DeeplinkType.UNKNOWN
        }
    }

    /**
     * Only text equal to GLOBAL's value selects GLOBAL. Every other string, including an empty
     * one, becomes INDIVIDUAL.
     */
    private fun toRecipientType(value: String): ConsentScope {
        return when(value) {
            ConsentScope.GLOBAL.value.toString() -> ConsentScope.GLOBAL
            else -> ConsentScope.INDIVIDUAL
        }
    }

    /**
     * The subject is parsed as an integer, and -1 is used when it is empty; non-numeric text there
     * makes toInt throw NumberFormatException. An empty footer is replaced by OTHERS' own value,
     * so it maps to OTHERS just as unmatched text does. The arguments are positional, so their
     * order must match the PushNotificationDisplay constructor.
     */
    fun map(push: MessageForm): PushNotificationDisplay {
        return PushNotificationDisplay(
            invokeIf(push.subject.isNotEmpty()) { push.subject.toInt() } ?: -1,
            push.body,
            push.recipient,
            push.sender,
            push.header,
            toNotificationType(
                invokeIf(push.footer.isNotEmpty()) { push.footer }
                    ?: NotificationType.OTHERS.value.toString()
            ),
            toActionType(push.signature),
            push.greeting,
            toRecipientType(push.title),
            push.read,
            push.attachment,
            push.label,
            push.note
        )
    }

}
