package app.search.request

import ee.c_2

/**
 * A searched keyword to keep in the user's history, with the screen it was entered on (a HomeEntry
 * name).
 */
data class SearchLogRequest(
    @c_2("searchKey") val searchKey: String,
    @c_2("entry") val entry: String
)
