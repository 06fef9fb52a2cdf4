/*
 * Sealed set of payment screen states. Objects stand for states with no data, and classes carry a
 * display, an error or a promo result, so a when over it can be exhaustive.
 */
package app.ui.state

import app.errors.DisplayError
import app.promotion3.PromotionCodeDisplay
import app.promotion3.PromotionCodeTransactionDisplay

sealed class PaymentState {
    object Empty : PaymentState()
    class Success(val transactionDisplay: PromotionCodeDisplay?) : PaymentState()
    object Pending : PaymentState()
    object Dismissed: PaymentState()
    /**
     * transactionDisplay is fixed at null here and in Confirmed; only Success receives a display
     * through its constructor.
     */
    class Submitted : PaymentState() {
        val transactionDisplay: PromotionCodeDisplay? = null
    }

    class Confirmed : PaymentState() {
        val transactionDisplay: PromotionCodeDisplay? = null
    }

    object Processing : PaymentState()
    class Failure(val code: Int, val error: Throwable) : PaymentState()
    object Completed : PaymentState()
    class ErrorDisplay(val displayError: DisplayError) : PaymentState()
    class PromoCodeResult(val promoCodeTransactionDisplay: PromotionCodeTransactionDisplay) :
        PaymentState()

}
