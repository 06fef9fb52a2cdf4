/*
 * Gson model pairing a list of promotion codes with its pagination. Both lateinit properties have
 * private setters and no code here assigns them, so outside code can only fill them reflectively,
 * and reading either before it is set throws.
 */
package promotion.model

import app.menu2.PromotionCodeEntity
import com.google.gson.annotations.SerializedName

class PromotionListEntity {
    @SerializedName("promotionList")
    lateinit var promotionList: ArrayList<PromotionCodeEntity>
        private set

    @SerializedName("pagination")
    lateinit var pagination: PromotionCodePaginationEntity
        private set
}
