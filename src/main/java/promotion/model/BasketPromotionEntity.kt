package promotion.model

import ee.c_2

/**
 * basketId is nullable despite its empty-string default, so callers handle both null and empty.
 */
data class BasketPromotionEntity(
    @c_2("basketId")
    val basketId: String? = ""
)
