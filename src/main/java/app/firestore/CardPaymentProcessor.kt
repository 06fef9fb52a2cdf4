/*
 * Submits a card payment through PGWSDK and turns the asynchronous result into
 * CollectionEventListener calls. processCardPayment stores the request and uses its payment token
 * as the transaction id. It wraps the card fields from buildPaymentRequest into a
 * TransactionResultRequest and hands it to proceedTransaction. The callback sorts each response by
 * its code into changed, added or removed events, and a failure is also reported as removed. With
 * a null listener, nothing is reported.
 */
package app.firestore

import android.os.Parcelable
import app.firestore.callback.CollectionEventListener
import app.order.model3.PaymentProceedTransactionRequest
import com.garrovo.pgw.sdk.android.builder.TransactionResultRequestBuilder
import com.garrovo.pgw.sdk.android.builder.UniversalPaymentBuilder
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.PGWSDK
import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse

class CardPaymentProcessor(private val listener: CollectionEventListener?) {

    /**
     * Holds the request from the latest processCardPayment call; each call overwrites it.
     */
    private var cardPaymentData: PaymentProceedTransactionRequest? = null

    /**
     * Builds a tokenized request under payment code "CC"; a null request or missing month or year
     * leaves expiry at 0, and the other card fields stay null.
     */
    private fun buildPaymentRequest(cardPayment: PaymentProceedTransactionRequest?): PaymentRequest {
        return UniversalPaymentBuilder(PaymentCode("CC"))
            .setCardNo(cardPayment?.cardNo)
            .setExpiryMonth(cardPayment?.expiryMonth ?: 0)
            .setExpiryYear(cardPayment?.expiryYears ?: 0)
            .setSecurityCode(cardPayment?.securityCode)
            .setEmail(cardPayment?.email)
            .setTokenize(true)
            .build()
    }

    fun processCardPayment(cardPaymentData: Parcelable) {
        // The cast throws ClassCastException for any Parcelable that is not a
        // PaymentProceedTransactionRequest; a missing token makes the transaction id an empty
        // string.
        this.cardPaymentData = cardPaymentData as PaymentProceedTransactionRequest?
        val transactionId: String = this.cardPaymentData?.paymentToken?:""

        val transactionRequest: TransactionResultRequest = TransactionResultRequestBuilder(
            transactionId
        )
            .with(buildPaymentRequest(cardPaymentData))
            .build()
        PGWSDK.getInstance().proceedTransaction(
            transactionRequest,
            object : APIResponseCallback<TransactionResultResponse> {
                override fun onResponse(response: TransactionResultResponse?) {
                    // A null response produces no listener call at all.
                    response?.let {
                    when (it.responseCode) {
                        "2000" -> {
                            listener?.onCollectionChanged(it.responseCode)
                        }
                        "1000",
                        "1001",
                        -> {
                            listener?.onCollectionAdded(it.data)
                        }
                        else -> {
                            listener?.onCollectionRemoved(it.responseCode)
                        }
                    }

                    }
                }

                override fun onFailure(e: Throwable?) {
                    // A null exception or null message reaches the listener as the text "null",
                    // since toString is called on the nullable message.
                    listener?.onCollectionRemoved(e?.message.toString())
                }
            })
    }

}
