/*
 * Holds the search keys of a search history; SearchHistoryMapper builds it from entities.
 */
package app.searchhistory

data class SearchHistory(
        var searchHistoryList: List<SearchKey> = listOf()
)
