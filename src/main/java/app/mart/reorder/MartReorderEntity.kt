package app.mart.reorder

import app.contract.SerializedName2
import app.entity3.BaseEntity

/**
 * Every field is nullable, so readers must handle null, though items and errorFlag default to an
 * empty list and false. orderItemLimit and orderAmount are strings, not numbers.
 */
data class MartReorderEntity(
    @SerializedName2("basketId")
    val basketId: String? = null,
    @SerializedName2("shopId")
    val shopId: Long? = null,
    @SerializedName2("shopName")
    val shopName: String? = null,
    @SerializedName2("shopLat")
    val shopLat: Double? = null,
    @SerializedName2("shopLng")
    val shopLng: Double? = null,
    @SerializedName2("items")
    val items: List<MartReorderMenuEntity>? = emptyList(),
    @SerializedName2("errorFlag")
    val errorFlag: Boolean? = false,
    @SerializedName2("orderItemLimit")
    val orderItemLimit: String? = null,
    @SerializedName2("orderAmount")
    val orderAmount: String? = null
) : BaseEntity()
