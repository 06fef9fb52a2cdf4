/*
 * Sealed set of tipping screen states. Most classes take an optional transaction display, and the
 * error states carry either a code with a throwable or a mapped display error.
 */
package app.ui.state

import app.errors.DisplayError
import app.promotion3.PromotionCodeDisplay

sealed class TippingState {
    class Loaded(val transactionDisplay: PromotionCodeDisplay?) : TippingState()
    object Empty : TippingState()
    class Pending : TippingState() {
        val transactionDisplay: PromotionCodeDisplay? = null
        /**
         * Pending's display is always null, and tipStatus must be set after construction before it
         * is read, or an UninitializedPropertyAccessException is thrown.
         */
        lateinit var tipStatus: String

    }

    class Submitted(val transactionDisplay: PromotionCodeDisplay?) : TippingState()
    class Confirmed(val transactionDisplay: PromotionCodeDisplay?) : TippingState()
    class Processing(val transactionDisplay: PromotionCodeDisplay?) : TippingState()
    class Completed(
        val transactionDisplay: PromotionCodeDisplay?
    ) : TippingState()

    object Dismissed: TippingState()
    class Failure(val code: Int, val error: Throwable) : TippingState()
    object Cancelled : TippingState()
    class ErrorDisplay(val displayError: DisplayError) : TippingState()
}
