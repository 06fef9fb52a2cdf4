/*
 * Screen states: idle, loading, refreshing, retrying, empty, an error carrying display data, and
 * two product states.
 */
package app.ui.state2

import app.errors.factories.ErrorDisplay
import mart.search2.MartSearchProductDisplay
import mart.search2.MartSearchShopDisplay

sealed class ScreenState {
    object Idle: ScreenState()
    object Loading: ScreenState()
    /**
     * ProductShown and ProductUpdated hold identical fields, so only the subclass tells them
     * apart; the shop display may be null.
     */
    class ProductShown(
        val product: MartSearchShopDisplay? = null,
        val productDisplay: MartSearchProductDisplay
    ): ScreenState()

    class ProductUpdated(
        val product: MartSearchShopDisplay? = null,
        val productDisplay: MartSearchProductDisplay
    ): ScreenState()

    object Empty: ScreenState()
    object Refreshing: ScreenState()
    class ErrorState(val errorDisplay: ErrorDisplay): ScreenState()
    object Retrying: ScreenState()
}
