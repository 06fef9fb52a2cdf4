/*
 * Gson maps one favorite product from the response onto these fields by their SerializedName keys.
 */
package app.favorite.ota

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName
import overlay.model.OtaOverlayDataEntity

/**
 * Response DTO filled through SerializedName keys. The private setters keep other code from assigning the
 * fields.
 */
class FavoriteOtaDto : BaseEntity() {
    /**
     * A lateinit field left unset because its key is missing throws when read, unlike the nullable
     * fields, which simply stay null.
     */
    @SerializedName("serviceName")
    lateinit var serviceName: String
        private set

    @SerializedName("productId")
    lateinit var productId: String
        private set

    /**
     * Stays 0 when the key is absent, because the no-argument constructor runs this initializer.
     */
    @SerializedName("sortSequence")
    var sortSequence: Int = 0
        private set

    @SerializedName("productName")
    lateinit var productName: String
        private set

    @SerializedName("productImage")
    lateinit var productImage: String
        private set

    /**
     * Optional keys like this one remain null when they are missing or sent as null.
     */
    @SerializedName("cityId")
    var cityId: String? = null
        private set

    @SerializedName("countryId")
    var countryId: String? = null
        private set

    @SerializedName("displayLocationName")
    lateinit var displayLocationName: String
        private set

    @SerializedName("supplierId")
    var supplierId: String? = null
        private set

    @SerializedName("pickupLocation")
    var pickupLocation: String? = null
        private set

    @SerializedName("returnLocation")
    var returnLocation: String? = null
        private set

    @SerializedName("pickupCounter")
    var pickupCounter: String? = null
        private set

    @SerializedName("returnCounter")
    var returnCounter: String? = null
        private set

    /**
     * Null when the response has no promotionList key.
     */
    @SerializedName("promotionList")
    var promotionList: List<OtaOverlayDataEntity>? = null
        private set
}
