/*
 * The mart landing page as Gson reads it: the JSON key landingList fills landList, and any field
 * may be null.
 */
package app.mart

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class MartLandingEntity(
    @SerializedName("customText")
    val customText: String?,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String?,
    @SerializedName("landingList")
    val landList: List<MartLandingListEntity>?
) : BaseEntity()
