package app.favorite.ota

import app.entity3.BaseEntity
import ee.c_2
import overlay.model.OtaOverlayDataEntity

/**
 * Response DTO filled through c_2 keys. The private setters keep other code from assigning the
 * fields.
 */
class FavoriteOtaDto : BaseEntity() {
    @c_2("serviceName")
    lateinit var serviceName: String
        private set

    @c_2("productId")
    lateinit var productId: String
        private set

    @c_2("sortSequence")
    var sortSequence: Int = 0
        private set

    @c_2("productName")
    lateinit var productName: String
        private set

    @c_2("productImage")
    lateinit var productImage: String
        private set

    @c_2("cityId")
    var cityId: String? = null
        private set

    @c_2("countryId")
    var countryId: String? = null
        private set

    @c_2("displayLocationName")
    lateinit var displayLocationName: String
        private set

    @c_2("supplierId")
    var supplierId: String? = null
        private set

    @c_2("pickupLocation")
    var pickupLocation: String? = null
        private set

    @c_2("returnLocation")
    var returnLocation: String? = null
        private set

    @c_2("pickupCounter")
    var pickupCounter: String? = null
        private set

    @c_2("returnCounter")
    var returnCounter: String? = null
        private set

    @c_2("promotionList")
    var promotionList: List<OtaOverlayDataEntity>? = null
        private set
}
