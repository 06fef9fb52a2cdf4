/*
 * Holds the SearchKey list, which is non-nullable and starts empty.
 */
package landing2

data class SearchHistory (
        var searchHistoryList : List<SearchKey> = emptyList()
)
