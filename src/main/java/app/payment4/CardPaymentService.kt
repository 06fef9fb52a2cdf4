/*
 * Payment result dispatcher registered for ServiceLoader through AutoService; each dispatch hands
 * the parcelable card data to a fresh CardPaymentProcessor built around the caller's listener.
 */
package app.payment4

import android.content.Context
import android.os.Parcelable
import app.components.ResultDispatcher
import app.firestore.CardPaymentProcessor
import app.firestore.callback.CollectionEventListener
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2

@AutoService(ResultDispatcher::class)
class CardPaymentService : ResultDispatcher, f_2 {

    private lateinit var context: Context
    private lateinit var listener: CollectionEventListener

    private lateinit var worker: CardPaymentProcessor

    override fun dispatch(cardPaymentData: Parcelable, listener: CollectionEventListener) {
        this.listener = listener
        // A new processor per call replaces the previous one in this field; init is not needed
        // first.
        this.worker = CardPaymentProcessor(listener)

        worker.processCardPayment(cardPaymentData)
    }

    override fun init(context: Context) {
        this.context = context
    }
}
