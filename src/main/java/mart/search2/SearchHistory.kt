/*
 * Domain-level search history made of past search keys and suggestions. Both lists are nullable,
 * so a list absent from the server stays apart from an empty one. SearchHistoryEntityMapper builds
 * it, and SearchHistoryDisplayMapper turns it into SearchHistoryDisplay.
 */
package mart.search2

import app.entity3.BaseEntity

class SearchHistory(
    val searchHistoryList: List<SearchHistoryKey>? = null,
    val suggestionList: List<Suggestion>? = null
) : BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistory) return false

        if (searchHistoryList != other.searchHistoryList) return false
        if (suggestionList != other.suggestionList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list adds 0, so a history with both lists null hashes to 0.
        var result = searchHistoryList?.hashCode() ?: 0
        result = 31 * result + (suggestionList?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "SearchHistory(searchHistoryList=$searchHistoryList, suggestionList=$suggestionList)"
    }
}
