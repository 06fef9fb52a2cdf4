/*
 * Fetches a PaymentList as a Single for a uuid and an optional promo code.
 */
package quote

import app.basket.response.PaymentList
import io.reactivex.Single

interface QuoteSource {

    fun fetch(uuid: String, promoCode:String?): Single<PaymentList>
}
