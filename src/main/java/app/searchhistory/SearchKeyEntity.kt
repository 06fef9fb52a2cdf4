/*
 * Holds a search term as Gson reads it from JSON; it may be null.
 */
package app.searchhistory

import com.google.gson.annotations.SerializedName

data class SearchKeyEntity(
        @SerializedName("searchKey")
        val searchKey: String?
)
