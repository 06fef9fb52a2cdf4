/*
 * Contract of screen operations, extending LoadingAndErrorView, covering navigation, dialogs,
 * toasts, the unread count and the display of favourite shop and OTA data. A typealias lets
 * implementers refer to the contract as SuperAppView.
 */
package app.superapp.view

import app.favorite.ota.FavoriteOtaDataDisplay
import app.favorite.ota.FavoriteOtaDisplay
import app.favorite.ota.FavoriteShopDataDisplay
import app.favorite.ota.FavoriteShopDisplay
import app.errors.factories.ErrorDisplay
import app.ui.LoadingAndErrorView

interface SuperAppNavigator : LoadingAndErrorView {
    fun openProfileEditor()
    fun openAccountDetails()
    fun navigateBack()
    fun initView()
    fun hideListLoader()

    fun showToast(message: String)
    fun showMessage(title: String, message: String)
    fun requestCurrentLocationFromGps()
    fun setUnreadCount(count: Int)

    /**
     * Accepts a nullable ErrorDisplay, unlike showConfirmDialog, which requires one.
     */
    fun showEmptyState(data: ErrorDisplay?)
    fun showConfirmDialog(data: ErrorDisplay)
    fun showDeleteAccountDialog(data: FavoriteOtaDisplay)
    fun showDisplayList(data: FavoriteShopDisplay)
    fun showPaymentMenu(data: FavoriteOtaDataDisplay)
    fun showSettingsMenu(data: FavoriteShopDataDisplay)
}

/** The name the favourites list (app.favorite.ui.FavoriteShopFragment) implements it by. */
typealias SuperAppView = SuperAppNavigator
