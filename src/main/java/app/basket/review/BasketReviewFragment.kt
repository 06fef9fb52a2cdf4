package app.basket.review

import android.content.Intent
import app.common.enums.PaymentOption
import app.logging.Logger
import kotlin.jvm.internal.Ref

/**
 * Stands in wherever a () -> Unit is required and nothing should happen.
 */
internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // Do-nothing.
    }
}

internal class PaymentResultHandler(private val intent: Intent?,
                                    private val fragment: BasketReviewFragment) : () -> Unit {

    /**
     * Only a TrueMoney payment that carries an order id reaches the presenter. Every other case,
     * including a null intent, only logs.
     */
    override fun invoke() {
        val extras = intent?.extras
        if (extras != null) {
            val paymentOption = extras.getString("PAYMENT_METHOD_EXTRA")
            if (paymentOption == PaymentOption.TRUEMONEY.name) {
                val orderId = extras.getString("ORDER_ID_EXTRA")
                if (orderId != null) {
                    fragment.presenter.handleTrueMoneyOrder(orderId)
                }
            }
        }

        // Passes on the transaction exception message, or null when there is none.
        Logger.verbose(intent?.extras?.getString("TRANSACTION_EXCEPTION_MESSAGE"))
    }
}

/**
 * Keeps the first 100 characters. The string must hold at least 100 characters, or substring
 * throws.
 */
internal class NoteTruncator(private val ref: Ref.ObjectRef<String>) : () -> Unit {
    override fun invoke() {
        ref.element = ref.element.substring(0, 100)
    }
}
