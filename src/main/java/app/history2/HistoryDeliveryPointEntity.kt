/*
 * Gson-mapped wrapper whose locationList JSON field holds HistoryDetailEntity items, typed as a
 * SavedAddressList.
 */
package app.history2

import app.address2.SavedAddressList
import com.google.gson.annotations.SerializedName

data class HistoryDeliveryPointEntity(
    @SerializedName("locationList")
    val locationList: List<HistoryDetailEntity>
) : SavedAddressList()
