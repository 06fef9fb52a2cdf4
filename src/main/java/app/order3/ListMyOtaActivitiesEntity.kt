/*
 * Gson model pairing a nullable OtaActivitiesEntity list, read from the otaList key, with
 * pagination, extending BaseEntity.
 */
package app.order3

import app.entity3.BaseEntity
import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

data class ListMyOtaActivitiesEntity(
    @SerializedName("otaList")
    var otaList: List<OtaActivitiesEntity>? = null,
    @SerializedName("pagination")
    var pagination: PaginationEntity? = null,
) : BaseEntity()
