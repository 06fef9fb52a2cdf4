/*
 * Lists three delivery channels: push notification, SMS and email.
 */
package notify.channel

enum class NotifyChannel {
    PUSH_NOTI,
    SMS,
    EMAIL
}
