package promotion.model

import app.menu2.PromotionCodeEntity
import ee.c_2

/**
 * Both fields are lateinit; reading one before assignment throws
 * UninitializedPropertyAccessException.
 */
class PromotionListEntity {
    @c_2("promotionList")
    lateinit var promotionList: ArrayList<PromotionCodeEntity>
        private set

    @c_2("pagination")
    lateinit var pagination: PromotionCodePaginationEntity
        private set
}
