/*
 * Gson request body that carries only the search key for search history.
 */
package app.search.model

import com.google.gson.annotations.SerializedName

data class SearchHistoryRequest(
    @SerializedName("searchKey")
    var searchKey: String
)
