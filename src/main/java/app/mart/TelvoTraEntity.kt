package app.mart

import app.entity3.BaseEntity
import app.json.SerializedName2

/**
 * The JSON key "landingList" fills landList. Every field may be null when absent.
 */
data class TelvoTraEntity(
    @SerializedName2("customText")
    val customText: String?,
    @SerializedName2("backgroundUrl")
    val backgroundUrl: String?,
    @SerializedName2("landingList")
    val landList: List<TelvoTraListEntity>?
) : BaseEntity()
