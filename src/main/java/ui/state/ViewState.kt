/*
 * Lists every state a screen can be in, so a when over ViewState can be exhaustive. Most states
 * carry an optional MartConfirmDisplay. The many error states all wrap a single ErrorDisplay and
 * differ only by class, so the receiver picks how to present an error from the type alone. None of
 * these are data classes: object states are single shared instances, and class states compare by
 * identity.
 */
package ui.state

import app.basket3.MartConfirmDisplay
import app.delivery.point.DeliveryPointDisplay
import app.errors.factories.ErrorDisplay
import app.order4.ListOrderMenu

sealed class ViewState {
    object IdleState: ViewState()
    /**
     * This is the only state whose MartConfirmDisplay cannot be null.
     */
    class DataState(val data: MartConfirmDisplay): ViewState()
    class LoadedState(val data: MartConfirmDisplay?): ViewState()
    class ReadyState(val data: MartConfirmDisplay?): ViewState()
    /**
     * The data is private, so code outside this class can match the state but cannot read its
     * contents.
     */
    class PendingState(private val data: MartConfirmDisplay?): ViewState()
    class ResultState(val data: MartConfirmDisplay?): ViewState()
    class SuccessState(val data: MartConfirmDisplay?): ViewState()
    class DetailState(val data: MartConfirmDisplay?, val message: String?): ViewState()
    object EmptyState: ViewState()
    /**
     * Bundles the error, the order menu list and the delivery point into one state, none of which
     * may be null.
     */
    class OrderListState(
        val errorDisplay: ErrorDisplay,
        val listOrderMenu: ListOrderMenu,
        val deliveryPointDisplay: DeliveryPointDisplay,
    ): ViewState()
    /**
     * The title and body are private, so observers can only react to the state's type, not its
     * text; the same holds for WarningState.
     */
    class MessageState(private val title: String?, private val body: String?): ViewState()
    class WarningState(private val title: String?, private val body: String?) : ViewState()
    class SwappedState(val first: String?, val second: String?) : ViewState()
    class ErrorToastState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorDialogState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorSnackbarState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorBannerState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorInlineState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorFullScreenState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorEmptyState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorRetryState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorTimeoutState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorOfflineState(val errorDisplay: ErrorDisplay): ViewState()
    class ErrorGenericState(val errorDisplay: ErrorDisplay): ViewState()
}
