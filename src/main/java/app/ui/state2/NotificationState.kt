/*
 * Notification state is either Empty or a Landing holding its display data.
 */
package app.ui.state2

import notification.landing.NotificationLandingDisplay

sealed class NotificationState {
    object Empty : NotificationState()
    class Landing(val notificationLandingDisplay: NotificationLandingDisplay) : NotificationState()
}
