/*
 * Converts payment-method results into display values: error codes from adding a card become
 * string resource ids, and missing names fall back to a default text read from Resources.
 */
package app.payment3

import android.content.res.Resources
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.payment.R

class PaymentMethodMapper @Inject constructor(private val resources: Resources) : MapValueReader() {

    companion object

    /**
     * Null, 3009 and any unlisted code get the generic retry message.
     */
    fun toErrorMessageRes(code: Int?): Int =
        when (code) {
            3006 -> R.string.add_card_error_not_enough_money
            3007 -> R.string.add_card_error_unable_to_use_this_card
            3008 -> R.string.add_card_error_expiry_date
            3010 -> R.string.add_card_error_not_activate
            else -> R.string.add_card_error_please_try_again
        }

    /**
     * Null and empty names get the default, while a name made only of spaces is kept.
     */
    fun nameOrDefault(name: String?): String = if (name.isNullOrEmpty()) {
        resources.getString(th.`in`.robinhood.R.string.common_add_payment_method_default_name)
    } else {
        name
    }
}
