/*
 * Holds one search term; it may be null and is empty by default.
 */
package app.searchhistory

data class SearchKey(
        var searchKey: String? = ""
)
