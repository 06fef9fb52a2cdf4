package app.search.request

import com.google.gson.annotations.SerializedName

/**
 * A searched keyword to keep in the user's history, with the screen it was entered on (a HomeEntry
 * name).
 */
data class SearchLogRequest(
    @SerializedName("searchKey") val searchKey: String,
    @SerializedName("entry") val entry: String
)
