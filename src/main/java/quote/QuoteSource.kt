package quote

import app.basket.response.PaymentList
import pg.p_2

interface QuoteSource {

    /**
     * promoCode is nullable, so a fetch can be made without one.
     */
    fun fetch(uuid: String, promoCode:String?): p_2<PaymentList>
}
