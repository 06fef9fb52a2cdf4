/*
 * Response wrapper for the search history, whose list of SearchKeyEntity values is declared
 * non-null.
 */
package app.search.model2

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

data class SearchHistoryEntity (
    @SerializedName("searchHistoryList")
    val searchHistoryList: List<SearchKeyEntity>
) : ApiResponse()
