/*
 * Holds one Gson-parsed page of express activities, read from the expressList and pagination keys.
 */
package app.order3

import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

data class ExpressActivitiesEntity(
    @SerializedName("expressList")
    var expressList: List<ExpressActivityEntity>? = null,
    @SerializedName("pagination")
    var pagination: PaginationEntity? = null,
)
