/*
 * Declares one basket-clearing hook whose error display may be omitted.
 */
package checkout.basket

import app.basket2.BasketOrder
import app.error2.ErrorDisplay

interface BasketClearCallback {
    fun clearBasket(url: String, response: BasketOrder, callback: ErrorDisplay? = null)
}
