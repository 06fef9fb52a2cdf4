/*
 * One search history entry, holding a nullable search key string.
 */
package app.search.model2

import com.google.gson.annotations.SerializedName

data class SearchKeyEntity (
    @SerializedName("searchKey")
    val searchKey: String?
)
