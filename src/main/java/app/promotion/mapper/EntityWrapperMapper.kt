package app.promotion.mapper

import app.promotion2.PromotionCodeValidation
import javax.inject.Inject
import promotion.model.PromoCodeValidationEntity

/**
 * Turns the validation payload into a PromotionCodeValidation; a null isValid stays null.
 */
class EntityWrapperMapper @Inject constructor() {

    fun mapEntity(entity: PromoCodeValidationEntity): PromotionCodeValidation {
        return PromotionCodeValidation(isValid = entity.isValid)
    }
}
