/*
 * Extends BaseView with one navigation call keyed by an order id.
 */
package app.navigation

import app.mvp.BaseView

interface FindingDriverNavigator : BaseView {
    fun navigateToFindingDriver(orderId: String)
}
