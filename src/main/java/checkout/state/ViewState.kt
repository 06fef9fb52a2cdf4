/*
 * Closed set of view states, of which only Loaded exposes its data.
 */
package checkout.state

import app.errors.factories.ErrorDisplay
import app.rating.TippingConfirmDisplay

sealed class ViewState {
    class Empty : ViewState()
    class Pending : ViewState()
    class Retry : ViewState()
    class Hidden : ViewState()
    class Loaded(val data: TippingConfirmDisplay, val tag: String?) : ViewState()
    /**
     * errorDisplay is private, so code outside this class cannot read it.
     */
    class Display2(private val errorDisplay: ErrorDisplay) : ViewState()
}
