/*
 * View contract extending BaseView for refreshing, showing a PushNotificationDisplay and setting
 * its selected state.
 */
package app.orders.view

import app.mvp.BaseView
import app.push.notification.PushNotificationDisplay

interface OrderListView : BaseView {

    fun refresh()

    fun showOrder(display: PushNotificationDisplay)

    fun setOrderSelected(display: PushNotificationDisplay, isSelected: Boolean)
}
