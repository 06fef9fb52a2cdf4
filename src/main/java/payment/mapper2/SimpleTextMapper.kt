/*
 * Copies a basket promotion's basketId into its display model, and a null id becomes an empty
 * string.
 */
package payment.mapper2

import app.promotion2.BasketPromotion
import app.promotion3.BasketPromotionDisplay
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class SimpleTextMapper @Inject constructor() : MapValueReader() {
    fun toModel(data: BasketPromotion): BasketPromotionDisplay {
        return BasketPromotionDisplay(basketId = data.basketId.orEmpty())
    }
}
