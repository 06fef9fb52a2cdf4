/*
 * Search history payload read by Gson; its JSON field searchHistoryList holds search key entities.
 */
package app.searchhistory

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

data class SearchHistoryEntity(
        @SerializedName("searchHistoryList")
        val searchHistoryList: List<SearchKeyEntity>
): BaseEntity()
