package app.promotion.mapper

import app.promotion2.BasketPromotion
import javax.inject.Inject
import promotion.model.BasketPromotionEntity

/**
 * Turns the basket-promotion payload into a BasketPromotion; a null basketId stays null.
 */
class SimpleEntityMapper @Inject constructor() {

    fun mapEntity(entity: BasketPromotionEntity): BasketPromotion {
        return BasketPromotion(basketId = entity.basketId)
    }
}
